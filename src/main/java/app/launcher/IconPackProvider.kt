package app.launcher

/** The size icons are drawn at, and the listeners told when it changes. */
interface IconPackProvider {
    val listeners: ClockWorkspace

    fun iconSizePx(): Int
}
