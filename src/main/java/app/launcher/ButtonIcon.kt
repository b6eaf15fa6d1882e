package app.launcher

/**
 * The icon of a dialog tile's button, given where the tile takes a callback: kind 0 the tertiary
 * button's, 1 the tile's own. Asked, it answers the icon.
 */
class ButtonIcon(@JvmField val kind: Int, @JvmField val icon: Any) : Callback {
    override fun invoke(p1: Any?, p2: Any?): Any? = icon
}
