package app.launcher

import kotlinx.serialization.Serializable

/** The stored payload of an imported theme: the shared theme's name and where it came from. */
@Serializable
data class ImportedTheme(
    @JvmField val name: String,
    @JvmField val colors: String,
)
