package app.launcher

/** Whether an icon is adaptive, and whether icons should be reshaped because of it. */
data class AdaptiveResult(@JvmField val adaptive: Boolean, @JvmField val reshape: Boolean)
