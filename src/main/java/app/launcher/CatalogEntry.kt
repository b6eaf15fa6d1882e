package app.launcher

/** An app of the anycon catalog: its alias, its label and whether an anycon is drawn for it yet. */
class CatalogEntry(@JvmField val alias: String, @JvmField val label: String, @JvmField val drawn: Boolean)
