package app.launcher

/** The colours of a generated icon: its background and the tint of its symbol. */
data class IconColors(@JvmField val background: Int, @JvmField val tint: Int)
