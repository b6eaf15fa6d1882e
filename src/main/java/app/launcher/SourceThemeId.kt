package app.launcher

/** The id of the predefined theme a new theme is made from. */
data class SourceThemeId(@JvmField val id: String)
