/*
 * Moves font files between shared themes and the local user font store. importFont rejects names
 * that carry a directory part, then either reuses a font the store already holds or writes the
 * shared bytes on the IO dispatcher, returning a configuration with the theme's hybrid mode.
 * readFontFile goes the other way: it loads the configured font's content and packs its name,
 * hybrid mode and bytes into a shared font file. Expected failures come back as Result.failure
 * with a theme exception.
 */
package app.launcher

import dralalio.launcher.theming.sharing.SharedTheme
import dralalio.launcher.theming.sharing.ThemeSharingException
import dralalio.launcher.theming.sharing.ThemeStoringException
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FontFileImporter(
    private val context: FontLoadContext,
    private val fontStore: FontConfigurations
) {
    /**
     * Imports a font file into the user font store.
     *
     * Returns the resulting [UserFontConfiguration], or a failure with
     * a user-facing [ThemeStoringException] if the import fails.
     */
    suspend fun importFont(file: SharedTheme.Font.File): Result<UserFontConfiguration> {
        val fileName = file.fontName

        // validate that the font name doesn't contain path traversal
        if (fileName != File(fileName).name) {
            // A name such as "../a.ttf" reduces to "a.ttf", so the two differ and the import stops
            // before anything touches the store.
            return Result.failure(
                ThemeStoringException.Error("Corrupted theme: font name contains path: $fileName", null)
            )
        }

        // A non-null lookup means the store already holds the font, so no bytes are written and
        // the store's copy is kept.
        val userFontSource: FontFileSource = if (
            fontStore.findAllFonts(fileName) != null
        ) {
            // font is already present in the local user font store
            FontFileSource(fileName)
        } else {
            // import the font file
            val localFile = withContext(Dispatchers.IO) {
                // A null from the loader turns into a failure result.
                FileHelper.loadFontFile(fileName, file.fontData, fontStore)
            } ?: return Result.failure(
                ThemeStoringException.Error("Failed to import font file: ${file.fontName}", null)
            )
            // The stored file's own name is used from here on, so the configuration names what was
            // written.
            val localName = localFile.name
            FontFileSource(localName, Content(LocalFontFile(FontFileName(localName), localFile)))
        }

        return Result.success(
            UserFontConfiguration(FontSource2(userFontSource.name), file.hybridMode)
        )
    }

    /**
     * Reads the font file from the local user font store for serialization.
     */
    suspend fun readFontFile(config: UserFontConfiguration): Result<SharedTheme.Font.File> {
        return config.source.content.load(context).fold(
            onSuccess = { file ->
                val bytes = try {
                    // The whole file is read into memory at once, which is why an OutOfMemoryError
                    // is caught next to I/O errors.
                    file.readBytes()
                } catch (e: IOException) {
                    return Result.failure(
                        ThemeSharingException.Error(
                            "Failed to read font file for font ${config.source.content}.",
                            e
                        )
                    )
                } catch (e: OutOfMemoryError) {
                    return Result.failure(
                        ThemeSharingException.Error(
                            "Font file too large to read for font ${config.source.content}.",
                            e
                        )
                    )
                }

                Result.success(
                    SharedTheme.Font.File(
                        file.name,
                        config.hybridMode,
                        bytes
                    )
                )
            },
            onFailure = { exception ->
                Result.failure(
                    ThemeSharingException.Error(
                        "Failed to resolve font file",
                        exception as FontNotAvailable
                    )
                )
            }
        )
    }
}
