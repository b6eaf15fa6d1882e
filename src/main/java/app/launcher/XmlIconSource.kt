package app.launcher

/** The icons of an icon pack as its res/xml/drawable.xml lists them; packageName is the pack's. */
class XmlIconSource(val packageName: String)
