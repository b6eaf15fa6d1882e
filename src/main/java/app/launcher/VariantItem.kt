package app.launcher

/** The style picker's name for the dots Anycons style. */
typealias VariantItem = DotsStyle
