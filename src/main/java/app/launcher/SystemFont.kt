package app.launcher

/** A theme font that is one of the fonts built into the app, by its resource id. */
data class SystemFont(@JvmField val resId: Int)
