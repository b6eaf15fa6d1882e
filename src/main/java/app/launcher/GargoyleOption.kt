package app.launcher

/** The style picker's name for the marble Anycons style. */
typealias GargoyleOption = MarbleStyle
