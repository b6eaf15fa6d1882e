package app.launcher

/** A group of an icon pack's icons under its title; a null title is the uncategorized rest. */
data class IconCategory(@JvmField val title: String?, @JvmField val icons: List<Any?>)
