package app.launcher

/** A fixed int value. */
data class IntConstant(@JvmField val value: Int)
