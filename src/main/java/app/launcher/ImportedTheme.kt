package app.launcher

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The stored payload of an imported theme: the shared theme's name and where it came from. */
@Serializable
data class ImportedTheme(
    // Stored by the theme mapper as an ImportedThemeRef, under its names
    @SerialName("themeId") @JvmField val name: String,
    @SerialName("location") @JvmField val colors: String,
)
