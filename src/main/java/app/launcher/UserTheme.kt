package app.launcher

/** The source of an imported theme: the shared theme's id and where it came from. */
typealias UserTheme = ThemeAttributes
