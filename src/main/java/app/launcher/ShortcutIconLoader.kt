package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import dralalio.launcher.icon.IconShape
import org.koin.java.KoinJavaComponent

/**
 * Loads the icons of Shortcut rows (IconLoadCoroutine2.loadShortcutIcon): deep shortcuts from the
 * system's shortcut service, the others from their row; the apps API, display, icon loader and
 * icon options are the container's.
 */
class ShortcutIconLoader(@JvmField val context: Context, @JvmField val shortcutDao: ShortcutDao) {
    @JvmField val intentIcons = IntentIcons(context)
    val appsApi: Any? get() = KoinJavaComponent.get(LauncherAppsApiImpl::class.java)
    val displayInfo: Any? get() = KoinJavaComponent.get(DisplayInfo::class.java)
    val iconLoader: Any? get() = KoinJavaComponent.get(IconLoader2::class.java)

    /** The shortcut's icon: drawn for the icon pack in use when [themed], else as it is (raw). */
    suspend fun loadIcon(item: ShortcutRowInfo, shapeIcons: Boolean, themed: Boolean): Drawable? =
        IconLoadCoroutine2().loadShortcutIcon(
            this, item, KoinJavaComponent.get<IconSettings>(IconSettings::class.java).iconTheme(),
            IconShape.getDefault(), shapeIcons, !themed,
        )

    /**
     * The row's drawable as its icon: at the icon size as it is when [raw], else drawn the
     * launcher's way for the row (pack [theme], [shape]); null without a drawable.
     */
    suspend fun createIcon(entity: ShortcutData, drawable: Drawable?, theme: IconTheme, shape: IconShape, shapeIcons: Boolean, raw: Boolean): BitmapIconDrawable? {
        drawable ?: return null
        val provider = (iconLoader as IconLoader2).iconProvider() as IconProviderImpl
        if (raw) return BitmapIconDrawable(drawable.toBitmap(provider.iconSize, provider.iconSize))
        return BitmapIconDrawable(provider.createShortcutIcon(drawable, entity, theme as? IconRequest, null, shape, shapeIcons, false, appsApi))
    }
}
