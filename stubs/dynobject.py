# Plain stand-in for the host program's parameters object, which the host hands to the add-on.


class DynField(object):
    def __init__(self, name, persistent=True):
        self.name = name
        self.persistent = persistent

    def getName(self):
        return self.name

    def isPersistent(self):
        return self.persistent


class DynClass(object):
    def __init__(self, fields):
        self.fields = fields

    def getDynFields(self):
        return self.fields


class DynObject(object):
    def __init__(self, fields=()):
        self.dynClass = DynClass(list(fields))
        self.values = {}

    def getDynClass(self):
        return self.dynClass

    def getDynValue(self, name):
        return self.values.get(name)

    def setDynValue(self, name, value):
        self.values[name] = value
