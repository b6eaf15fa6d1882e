package app.launcher

/** What a theme preview needs: the home it resets, the current colors and the dialog host. */
class ThemePreview(val controller: HomeController, val themeProvider: PaletteSource, val dialogHost: DialogScope)
