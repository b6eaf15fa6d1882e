package app.launcher

/** The built-in styles' (scanIconPacks) name for the dots Anycons style: the dot shape and its colours. */
typealias DotsConfig = DotsStyle
