package app.launcher

/** The style picker's name for the bright Anycons style. */
typealias ButterflyOption = BrightStyle
