# Stand-in for xmltodict, the XML-to-dict library the host provides: parse() alone, as the
# add-on calls it. The xmltodict served here needs Python 3, and Jython is 2.7.
from xml.etree import ElementTree


def parse(fin):
    root = ElementTree.parse(fin).getroot()
    return {root.tag: dict((e.tag, e.text or "") for e in root)}
