package app.launcher

/** The style picker's name for the material Anycons style, whose sheet sets shade and thickness. */
typealias ChameleonIcon = MaterialStyle
