package app.launcher

import dralalio.launcher.theming.sharing.SharedTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Reads the font files of themes: finds a font's file (resolver, importer) and imports the fonts
 * shared themes bring into the user's font directory (importer). The theme font mapper's store of
 * user fonts.
 */
class FontFileReader(@JvmField val resolver: FontFileResolver, @JvmField val importer: FontImporter) {
    /**
     * Stores a shared theme's font file among the user's fonts, under its own file name: the bytes
     * go through FontLoadBlock body 10 on the IO dispatcher (more than 15 MB is not read).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun importFont(font: SharedTheme.Font.File): Result<UserFontConfiguration> = runCatching {
        val name = File(font.fontName).name
        val import = FontLoadBlock(font.fontData, importer, name, null, 10) as suspend CoroutineScope.() -> File?
        val file = withContext(Dispatchers.IO, import)
            ?: throw IOException("Font $name could not be imported")
        UserFontConfiguration(FontSource2(file.name), font.hybridMode)
    }

    /** Reads a user font back as a shared theme's font file. */
    fun readFontFile(font: UserFontConfiguration): Result<SharedTheme.Font> = runCatching {
        val name = font.userFont.fileNamePrefix
        val file = importer.findFontFile(name) ?: throw FileNotFoundException("Font file '$name' is not available")
        SharedTheme.Font.File(name, font.hybridMode, file.readBytes())
    }
}
