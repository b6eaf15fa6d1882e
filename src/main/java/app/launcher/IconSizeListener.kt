package app.launcher

/** Told when the largest launcher icon size changes, so icons can be loaded again at that size. */
fun interface IconSizeListener {
    fun onIconSizeChanged()
}
