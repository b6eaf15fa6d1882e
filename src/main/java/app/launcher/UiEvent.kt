package app.launcher

/** The events a settings screen sends to its listeners. */
typealias UiEvent = SettingsEvent
