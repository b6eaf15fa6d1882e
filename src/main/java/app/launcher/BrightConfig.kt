package app.launcher

/** The built-in styles' (scanIconPacks) name for the bright Anycons style and its colours. */
typealias BrightConfig = BrightStyle
