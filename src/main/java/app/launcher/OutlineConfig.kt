package app.launcher

/** The built-in styles' (scanIconPacks) name for the outline Anycons style: its fill and line thickness. */
typealias OutlineConfig = OutlineStyle
