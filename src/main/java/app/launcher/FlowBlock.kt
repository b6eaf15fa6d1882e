package app.launcher

/** A flow's first data: whether the screen-time permission is granted already. */
data class FlowBlock(@JvmField val screenTimeGranted: Boolean)
