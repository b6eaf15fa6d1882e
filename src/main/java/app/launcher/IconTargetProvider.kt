package app.launcher

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable

/**
 * An icon source that maps components, categories (":CAMERA", ":PHONE", ...) and the folder
 * (":FOLDER") to target keys and draws the icons of those targets (ShortcutIconProvider). Its
 * members are the ones that provider declares; IconProvider2 is ShortcutIconResolver's shape.
 */
interface IconTargetProvider {
    /** The package of the pack the targets come from. */
    val pack: String

    fun hasFolder(): Boolean

    fun isEnabled(): Boolean

    fun findTarget(me: ComponentName): String?

    fun getCategoryShortcut(category: String): String?

    fun getFolderShortcut(): String?

    suspend fun hasChromeIcon(): Boolean

    suspend fun getIcon(
        resourceName: String,
        key: KeyedValue,
        dpi: Int,
        fallback: suspend () -> Drawable?,
        removeFallback: Boolean,
    ): Drawable?

    suspend fun loadIcon(
        shortcut: AppEntry,
        fallback: suspend () -> Drawable?,
        dpi: Int,
        forceFallback: Boolean,
    ): Drawable?

    suspend fun loadIconFor(
        context: Context,
        appInfo: AppInfo,
        fallback: suspend () -> Drawable?,
        dpi: Int,
        forceFallback: Boolean,
    ): Drawable?

    suspend fun resolveDrawable(
        request: IconRequest,
        shape: Drawable,
        dpi: Int,
        removeFallback: Boolean,
    ): Drawable?

    fun hasShortcut(appInfo: AppInfo): Boolean
}
