package app.launcher

/** The style picker's name for the outline Anycons style, whose sheet sets fill and thickness. */
typealias LemurOption = OutlineStyle
