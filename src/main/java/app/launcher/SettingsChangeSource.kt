package app.launcher

/** The part of the settings changes that the theme editor follows; the editor injects it and reads nothing of it yet. */
class SettingsChangeSource
