package app.launcher

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * ShortcutIconProvider's cache of the icons it draws for apps its pack has no target for, at one
 * density. It is blocked when the user chose to keep the original icons of those apps ("Keep
 * original": dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS off, the same setting IconPackHandler
 * stores), so the provider gives no icon for them.
 */
class PackIconCache(private val settings: AppSettings, private val dpi: Int) {
    private val icons = HashMap<KeyedValue, Drawable>()

    val blocked: Boolean
        get() = !settings.preferences.getBoolean("dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", true)

    /**
     * The icon for key: the one drawn before, else drawable drawn once as a bitmap at the cache's
     * icon size (48 dp at its density) and kept.
     */
    @Synchronized
    fun wrap(context: Context, drawable: Drawable, key: KeyedValue): Drawable {
        icons[key]?.let { return it }
        val size = maxOf(1, 48 * dpi / 160)
        val icon = BitmapDrawable(context.resources, drawable.toBitmap(size, size))
        icons[key] = icon
        return icon
    }
}
