package app.launcher

/** The icon of a dialog tile's button: kind 0 the tertiary button's, 1 the tile's own. */
data class ButtonIcon(@JvmField val kind: Int, @JvmField val icon: Any)
