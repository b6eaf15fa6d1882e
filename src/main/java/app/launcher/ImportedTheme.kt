package app.launcher

import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.*

/** The stored payload of an imported theme: the shared theme's name and where it came from. */
@KeepGeneratedSerializer
@Serializable(with = ImportedTheme.Reader::class)
data class ImportedTheme(
    // Stored by the theme mapper as an ImportedThemeRef, under its names
    @SerialName("themeId") @JvmField val name: String,
    @SerialName("location") @JvmField val colors: String,
) {
    /** A theme imported before version 66 keeps the migration's payload ["<theme id>"] (SchemaMigration 10), with no location. */
    object Reader : JsonTransformingSerializer<ImportedTheme>(generatedSerializer()) {
        override fun transformDeserialize(element: JsonElement): JsonElement =
            if (element is JsonArray) JsonObject(mapOf("themeId" to element[0], "location" to (element.getOrNull(1) ?: JsonPrimitive("")))) else element
    }
}
