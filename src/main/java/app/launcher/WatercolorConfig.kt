package app.launcher

/** The built-in styles' (scanIconPacks) name for the watercolour Anycons style and its colours. */
typealias WatercolorConfig = WatercolorStyle
