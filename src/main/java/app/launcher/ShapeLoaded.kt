package app.launcher

/** An icon style that was read from its style string. */
data class ShapeLoaded(val config: Any)
