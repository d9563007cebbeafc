# Stand-in for the host program's XML-to-dict module: parse() alone, as the add-on calls it.
from xml.etree import ElementTree


def parse(fin):
    root = ElementTree.parse(fin).getroot()
    return {root.tag: dict((e.tag, e.text or "") for e in root)}
