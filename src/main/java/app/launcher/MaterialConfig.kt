package app.launcher

/** The built-in styles' (scanIconPacks) name for the material Anycons style: its shade and line thickness. */
typealias MaterialConfig = MaterialStyle
