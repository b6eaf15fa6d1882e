package app.launcher

/** How a navigation was asked for; [kind] is the caller's tag. */
data class NavigationAction(@JvmField val kind: Int)
