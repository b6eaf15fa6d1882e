package app.launcher

/** The built-in styles' (scanIconPacks) name for the marble Anycons style and its colours. */
typealias MarbleConfig = MarbleStyle
