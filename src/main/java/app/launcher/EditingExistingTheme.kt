package app.launcher

/** The theme editor's mode while it edits a theme that is saved already, by the theme's id. */
data class EditingExistingTheme(@JvmField val themeId: String)
