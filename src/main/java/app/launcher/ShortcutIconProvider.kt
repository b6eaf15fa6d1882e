/*
 * Resolves launcher icons from an icon pack by mapping component names and pseudo-keys such as
 * ":FOLDER" through the targets table to pack drawable names, which PackDrawableTask loads on the
 * IO dispatcher. When the pack has no usable mapping, a caller-supplied drawable is wrapped by a
 * PackIconCache that is created lazily and then shared by every later call. When the chromeIcons
 * flag is on, adaptive drawables from the pack are rebuilt as MaskedIconDrawable with the
 * provider's IconShape.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dralalio.launcher.icon.IconShape

class ShortcutIconProvider internal constructor(
    private val targets: ArrayMap<String, String>,
    private val host: IconPackHost,
    private val settings: AppSettings,
    private val scope: IconShape,
    private val context: Context
) : IconTargetProvider {

    /**
     * Set by the first getCache call and then reused, so its dpi comes from that first call; later
     * calls with another dpi still get the same cache.
     */
    private var cache: PackIconCache? = null

    override fun hasFolder(): Boolean {
        return lookup(":FOLDER") != null
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun findTarget(me: ComponentName): String? {
        return lookup(me.toString())
    }

    override fun getCategoryShortcut(category: String): String? {
        // Only these eight category names have pseudo-keys, and any other category returns null
        // from inside the when without a lookup. For example, "email" looks up ":EMAIL".
        val key = when (category) {
            "photography" -> ":CAMERA"
            "calendar" -> ":CALENDAR"
            "calling" -> ":PHONE"
            "web browser" -> ":BROWSER"
            "email" -> ":EMAIL"
            "image gallery" -> ":GALLERY"
            "text messaging" -> ":SMS"
            "clock and sleep" -> ":CLOCK"
            else -> return null
        }
        return lookup(key)
    }

    override fun getFolderShortcut(): String? {
        return lookup(":FOLDER")
    }

    override suspend fun hasChromeIcon(): Boolean {
        if (!FeatureFlags.chromeIcons) return false
        // Returns true only if the pack maps Chrome's main activity and that drawable loads as an
        // AdaptiveIconDrawable; a missing mapping or a failed load gives false.
        val key = findTarget(ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main")) ?: return false
        val drawable = withContext(Dispatchers.IO) { PackDrawableTask(host, key).process() }
        return drawable is AdaptiveIconDrawable
    }

    override suspend fun getIcon(
        resourceName: String,
        key: KeyedValue,
        dpi: Int,
        fallback: suspend () -> Drawable?,
        removeFallback: Boolean,
    ): Drawable? {
        // Only resourceName is used here, as a pack drawable name; no fallback is tried.
        return loadDrawable(resourceName)
    }

    override suspend fun loadIcon(
        shortcut: AppEntry,
        fallback: suspend () -> Drawable?,
        dpi: Int,
        forceFallback: Boolean,
    ): Drawable? {
        // The pack mapping wins, and fallback runs only when there is no mapping or its drawable
        // fails to load.
        val key = findTarget(shortcut.componentName)
        val targetIcon = key?.let { loadDrawable(it) }
        if (targetIcon != null) {
            return targetIcon
        }
        val iconCache = getCache(dpi)
        // A blocked cache returns null without ever calling fallback.
        if (iconCache.blocked) {
            return null
        }
        val fallbackIcon = fallback()
        return fallbackIcon?.let { iconCache.wrap(context, it, KeyedValue(shortcut.componentName.packageName, shortcut)) }
    }

    override suspend fun loadIconFor(
        context: Context,
        appInfo: AppInfo,
        fallback: suspend () -> Drawable?,
        dpi: Int,
        forceFallback: Boolean,
    ): Drawable? {
        if (appInfo is GameAppInfo) {
            return loadIcon(appInfo.item, fallback, dpi, forceFallback)
        }
        if (appInfo is IconRequestKey) {
            // Only locked requests get the folder icon; unlocked ones return null instead of
            // falling through to the checks below.
            if (!appInfo.isLocked()) {
                return null
            }
            val key = lookup(":FOLDER") ?: return null
            return loadDrawable(key)
        }
        if (appInfo is ShortcutAction2) {
            // Built-in actions are looked up under the launcher's own component names
            val className = when (appInfo.actionId) {
                // For example, action 20 becomes ComponentName("dralalio.launcher",
                // "dralalio.launcher.Pro") and is then looked up like any app component; unlisted
                // ids return null.
                20 -> "dralalio.launcher.Pro"
                21 -> "dralalio.launcher.Settings"
                24 -> "dralalio.launcher.RecentlyInstalled"
                else -> null
            } ?: return null

            val cn = ComponentName("dralalio.launcher", className)
            val key = findTarget(cn) ?: return null
            return loadDrawable(key)
        }
        return null
    }

    override suspend fun resolveDrawable(
        request: IconRequest,
        shape: Drawable,
        dpi: Int,
        removeFallback: Boolean,
    ): Drawable? {
        // If the pack maps ":FOLDER", its load result is returned even when that result is null.
        // Only when there is no mapping does a type 3 request fall through to wrapping the shape.
        if (request.type == 3) {
            val key = lookup(":FOLDER")
            if (key != null) {
                return loadDrawable(key)
            }
        }
        val key = IconKeys.keyOf(request)
        val packageName = request.packageName
        val shapeKey = KeyedValue(packageName, key)
        return withContext(Dispatchers.IO) {
            getCache(dpi).wrap(context, shape, shapeKey)
        }
    }

    fun lookup(key: String): String? {
        return targets[key]
    }

    private suspend fun loadDrawable(key: String): Drawable? {
        val drawable = withContext(Dispatchers.IO) {
            PackDrawableTask(host, key).process()
        } ?: return null

        if (FeatureFlags.chromeIcons && drawable is android.graphics.drawable.AdaptiveIconDrawable) {
            // The rebuilt drawable keeps the pack icon's background and foreground layers and
            // applies the provider's IconShape.
            return MaskedIconDrawable(drawable.background, drawable.foreground, true, scope)
        }
        return drawable
    }

    companion object

    /**
     * Synchronized so that coroutines on several IO threads cannot each create a cache; whichever
     * call stores its cache first sets the instance that all later calls share.
     */
    @Synchronized
    fun getCache(dpi: Int): PackIconCache {
        val currentCache = cache
        if (currentCache != null) {
            return currentCache
        }

        val newCache = PackIconCache(settings, dpi)
        cache = newCache
        return newCache
    }

    override val pack: String = host.packageName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ShortcutIconProvider
        // Equality depends on the pack name, whether ThemeColors treats the host label as dark,
        // and the shape. Targets, settings, context and cache are not compared.
        if (pack != other.pack) return false
        if (ThemeColors.isDark(host.label) != ThemeColors.isDark(other.host.label)) return false
        return scope == other.scope
    }

    override fun hashCode(): Int {
        var result = pack.hashCode()
        // 1231 and 1237 are the values Boolean.hashCode uses, and hashCode combines the same three
        // fields as equals.
        result = 31 * result + if (ThemeColors.isDark(host.label)) 1231 else 1237
        result = 31 * result + scope.hashCode()
        return result
    }

    override fun hasShortcut(appInfo: AppInfo): Boolean {
        // Only game apps with a mapping and locked requests backed by a folder icon count; every
        // other type, ShortcutAction2 included, reports false.
        return when (appInfo) {
            is GameAppInfo -> findTarget(appInfo.item.componentName) != null
            is IconRequestKey -> appInfo.isLocked() && lookup(":FOLDER") != null
            else -> false
        }
    }
}
