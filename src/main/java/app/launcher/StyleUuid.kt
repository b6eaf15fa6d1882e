package app.launcher

/** The uuid of an at-a-glance style. */
data class StyleUuid(@JvmField val value: String)
