package app.launcher

/** The theme colours' owner, with the providers that follow them. */
class ThemeColorsImpl {
    @JvmField val listeners = ListenerList<ThemeProvider>()
}
