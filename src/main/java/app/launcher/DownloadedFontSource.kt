package app.launcher

import android.graphics.Typeface
import dralalio.launcher.text.FontManager
import dralalio.launcher.text.RemoteFont
import java.io.IOException
import kotlinx.coroutines.runBlocking

/** Loads remote fonts from the font manager's downloads; a font that was not downloaded fails to load. */
class DownloadedFontSource(private val manager: FontManager) : FontSource {
    override fun loadFont(font: RemoteFont): Typeface =
        runBlocking { FontManager.findCachedRemoteFont(manager, font) }
            ?: throw IOException("Font '${font.id}' is not downloaded")
}
