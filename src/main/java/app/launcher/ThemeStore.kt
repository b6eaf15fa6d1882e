package app.launcher

/** The saved themes, as the report and the theme screens reach them through the container. */
interface ThemeStore : ThemeRepository
