package app.launcher

import java.io.File

/** The data of a user font: its file in the font store. */
data class Content(val file: LocalFontFile) {
    /** The font's file; a failure holding FontNotAvailable when the store has none. */
    fun load(context: FontLoadContext): Result<File> {
        val found = file.file?.takeIf { it.exists() } ?: context.findFontFile(file.name.value)
        return if (found != null) Result.success(found)
        else Result.failure(FontNotAvailable("Font file '${file.name.value}' is not available"))
    }

    override fun toString(): String = file.name.value
}
