# Does the host program's part: imports the add-on, calls its main, and hands it a
# parameters object to save to FILE and load back.
# Usage: host.py FILE [name=value | name ...]
import sys

import java.io
import addons.CSVWizard
from addons.CSVWizard.parametersio import ParametersIO
from dynobject import DynField, DynObject

addons.CSVWizard.main(*sys.argv[2:])
fname, items = sys.argv[1], [item.decode(sys.getfilesystemencoding()).partition("=") for item in sys.argv[2:]]
if items:
    parameters = DynObject(DynField(name) for name, _, _ in items)
    for name, equals, value in items:
        parameters.setDynValue(name, value if equals else None)
    ParametersIO().write(java.io.File(fname), parameters)
parameters = DynObject()
ParametersIO().read(fname, parameters)
for name in sorted(parameters.values):
    print "%s=%s" % (name, parameters.getDynValue(name))
