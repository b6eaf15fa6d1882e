package app.launcher

/** The hide apps screen's explanation sheet (ActionDispatcher3 body 12) answers a ThemePromptHandler. */
typealias HideAppsScreen = ThemePromptHandler
