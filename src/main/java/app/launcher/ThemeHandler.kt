package app.launcher

/** Handles the theme changes that a per-item theme state (ThemeStateInstance) passes on. */
interface ThemeHandler
