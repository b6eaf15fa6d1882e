package app.launcher

/** A theme's icon pack that is an installed app: its package and the name shown for it. */
data class IconPackRef(@JvmField val packageName: String, @JvmField val displayName: String?) : IconPack {
    override fun key(): String = packageName
}
