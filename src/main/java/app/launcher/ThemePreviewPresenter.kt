package app.launcher

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import dralalio.launcher.text.FontManager
import dralalio.launcher.theming.wallpaper.WallpaperApplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * Draws the theme previews from their parts; [settingsSource] tells it of settings changes and
 * [renderer] keeps the icons it drew. The preview renderer is not rebuilt: a plain stand-in, [draw]
 * shows a theme's colour, its wallpaper's picture and its name in its font.
 */
class ThemePreviewPresenter(
    val previewCache: PreviewCache,
    val iconRenderer: Any?,
    val wallpaperRenderer: Any?,
    val fontResolver: Any?,
    val widgetRenderer: Any?,
) {
    class SettingsSource {
        val listeners = ArrayList<Any>()
    }

    class IconLoader {
        val cache = HashMap<Any, Any>()
    }

    class Renderer {
        val iconLoader = IconLoader()
    }

    val settingsSource = SettingsSource()
    val renderer = Renderer()

    init {
        settingsSource.listeners.add(this)
    }

    /** The font a theme names, as the font resolver finds it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun resolveFont(font: FontSpec): Result<Any> =
        (fontResolver as suspend (FontSpec) -> Result<Any>)(font)

    /**
     * Draws [item]'s preview on [holder]: its colour, its wallpaper's picture over it (the colour stays
     * where there is none) and its name in its font (a remote one downloaded as an apply downloads it).
     */
    suspend fun draw(item: ThemeItem, holder: ThemePreviewAdapter.Holder) {
        holder.previewContainer.setBackgroundColor(item.accentColor)
        (wallpaperRenderer as WallpaperApplier).picture(item.wallpaper)?.let { holder.wallpaper.setImageBitmap(it) }
        holder.title.typeface = when (val font = resolveFont(item.font).getOrNull()) {
            is SystemFont -> if (font.resId == 0) null else ResourcesCompat.getFont(holder.itemView.context, font.resId)
            is DownloadableFont -> withContext(Dispatchers.IO) { runCatching { KoinJavaComponent.get<FontManager>(FontManager::class.java).loadFont(font.font) }.getOrNull() }
            is FileFont -> font.typeface
            else -> null
        } ?: Typeface.DEFAULT
    }
}
