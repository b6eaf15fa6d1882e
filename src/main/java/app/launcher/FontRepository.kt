package app.launcher

import dralalio.launcher.text.RemoteFontLoader
import dralalio.launcher.theming.sharing.SharedTheme
import java.io.File

/**
 * The fonts a theme uses: remote fonts through [loader], and the user's font files in the font
 * directory, which a shared theme carries as bytes.
 */
open class FontRepository(@JvmField val loader: RemoteFontLoader, private val directory: FontDirectory) {
    /** Stores a shared theme's font file in the font directory, under its own file name. */
    fun importFont(font: SharedTheme.Font.File): Result<UserFontConfiguration> = runCatching {
        val name = File(font.fontName).name
        File(directory.fontDirectory, name).writeBytes(font.fontData)
        UserFontConfiguration(FontSource2(name), font.hybridMode)
    }

    /** Reads a user font back as a shared theme's font file. */
    fun readFontFile(font: UserFontConfiguration): Result<SharedTheme.Font> = runCatching {
        val name = font.userFont.fileNamePrefix
        SharedTheme.Font.File(name, font.hybridMode, File(directory.fontDirectory, name).readBytes())
    }
}
