package app.launcher

/** How an icon is rendered: its kind, its variant and an optional tint. */
data class RenderOptions(
    @JvmField val kind: Int,
    @JvmField val variant: Int,
    @JvmField val tint: Int?,
)
