package app.launcher

import android.graphics.Typeface
import dralalio.launcher.R
import dralalio.launcher.text.RemoteFont

/**
 * Finds the font a theme names by its row id ("fnt_" and the parts of ThemeFont.parts, as the theme
 * converter reads them): the system font, a bundled font, a downloadable font or a user's font file.
 */
class ThemeFontResolver(private val files: FontResolver) : suspend (FontSpec) -> Result<Any> {
    override suspend fun invoke(font: FontSpec): Result<Any> {
        val parts = font.id.removePrefix("fnt_").split("_")
        return when {
            !font.id.startsWith("fnt_") -> Result.failure(IllegalArgumentException("Invalid font id '${font.id}'"))
            // 0 is the system font, as the font picker lists it
            parts == listOf("system") -> Result.success(SystemFont(0))
            parts == DefaultFontOption.fontNames -> Result.success(SystemFont(R.font.work_sans_medium))
            parts == JosefinFontOption.fontNames -> Result.success(SystemFont(R.font.josefin_sans))
            parts.size >= 3 && parts[0] == "niagara" -> Result.success(DownloadableFont(RemoteFont(parts[1], parts[2])))
            parts.size >= 2 && parts[0] == "user" ->
                files.resolve(FontName(parts.drop(1).joinToString("_"))).mapCatching { FileFont(it, Typeface.createFromFile(it)) }
            else -> Result.failure(IllegalArgumentException("Unknown font id '${font.id}'"))
        }
    }
}
