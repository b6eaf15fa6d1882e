package dralalio.launcher.theming

/** Told when the home screen switches between light and dark mode. */
fun interface DarkModeListener {
    fun onDarkModeChanged()
}
