package app.launcher

import kotlinx.serialization.Serializable

/** Where an imported theme came from, stored with it as JSON: its id and the location it was read from. */
@Serializable
data class ImportedThemeRef(val themeId: String, val location: String)
