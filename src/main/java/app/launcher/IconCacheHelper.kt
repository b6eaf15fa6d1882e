package app.launcher

import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.WallpaperThemeManager

/** The theme the icon pack pages draw their sample icons in: the app's current theme state. */
val PageSource.mainThemePref: WallpaperThemeManager get() = context.currentTheme()

/** What the sample icons are drawn with for a theme. */
object IconCacheHelper {
    /** The palette icons take from [theme]: its wallpaper's colours. */
    @JvmStatic
    fun iconCache(theme: WallpaperThemeManager): WallpaperColorPalette = theme.wallpaperPalette
}

/** PageSource.loadDrawable on this page: the icon [iconRes] drawn by [provider], through [transform]. */
suspend fun PageSource.loadDrawable(provider: IconProvider, iconRes: Int, transform: Function1<Any?, Any?>?): Any? =
    PageSource.loadDrawable(this, provider, iconRes, transform)

/** A drawn sample icon: what PageSource.loadDrawable gave for one entry (the cached drawable). */
class LoadedIcon(@JvmField val icon: Any?)

/** The packages that have a launcher activity: the apps whose icons the loader draws. */
fun ItemsLoader.loadPackages(): List<String> {
    val context = org.koin.java.KoinJavaComponent.get<android.content.Context>(android.content.Context::class.java)
    val intent = android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER)
    return context.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.packageName }.distinct()
}

/**
 * The icon of [packageName] from [resolver], at the launcher's large icon size; [createNew] asks
 * for a freshly drawn (high resolution) icon rather than a cached one.
 */
suspend fun ItemsLoader.loadIcon(
    context: android.content.Context,
    resolver: ShortcutIconResolver,
    packageName: String,
    createNew: Boolean,
): android.graphics.drawable.Drawable? {
    val size = (context.getSystemService(android.content.Context.ACTIVITY_SERVICE) as android.app.ActivityManager).launcherLargeIconSize
    return resolver.resolveIcon(packageName, KeyedValue(packageName, packageName), size, { null }, createNew)
}
