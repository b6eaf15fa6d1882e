package app.launcher

/** The theme colours' owner, with the providers that follow them. */
open class ThemeColorsImpl : ThemeColors() {
    @JvmField val listeners = ListenerList<ThemeProvider>()
}
