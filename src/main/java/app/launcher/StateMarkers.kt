package app.launcher

/** Markers for state updates: EMPTY as the expected state sets the new state whatever the old one was. */
object StateMarkers {
    @JvmField
    val EMPTY: Any? = null
}
