package app.launcher

/** The style picker's name for the stellar Anycons style. */
typealias OwlOption = StellarStyle
