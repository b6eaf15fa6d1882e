package app.launcher

/** The style picker's name for the watercolor Anycons style. */
typealias KoiOption = WatercolorStyle
