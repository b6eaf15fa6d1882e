package app.launcher

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import dralalio.launcher.icon.IconShape
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.WallpaperThemeManager
import org.koin.java.KoinJavaComponent

// The app's own (Anycons) icons: each icon is a drawable resource, drawn at the icon size in the
// theme's colours.

/** A table of icon resources by name (package, alias or category). */
typealias IconMap = Map<String, Int>

/**
 * Draws Anycons icons in one style: an icon's drawable at the asked size, tinted with the render
 * options' tint, else the theme's icon colour, else the palette's (the wallpaper's) main colour.
 */
class IconProvider(
    @JvmField val style: IconConfig,
    @JvmField val palette: WallpaperColorPalette,
    @JvmField val accessories: Int?,
) {
    /**
     * The callers' five-parameter form (Java, with the defaults mask last): style, the theme's icon
     * colour, the palette; the fourth and fifth are defaulted in every call and not used.
     */
    constructor(style: IconConfig, iconColors: Int?, palette: WallpaperColorPalette, fourth: Any?, fifth: Int, defaults: Int) :
        this(style, palette, iconColors)

    /** The style, which with an icon id keys the icons this provider draws. */
    val config: IconConfig get() = style

    /**
     * The icon [iconId] at [size] pixels in this provider's colours, passed through [transform]
     * when one is given (it gets the drawable and gives the one to show). [key] names the icon in
     * the caller's cache.
     */
    suspend fun generateIcon(iconId: Int, transform: Function1<Any?, Any?>?, size: Int, key: KeyedValue): Drawable? {
        val icon = render(iconId, RenderOptions(0, 0, null), size, IconKey(key, iconId)) ?: return null
        return transform?.invoke(icon) as? Drawable ?: icon
    }

    /** The icon resource [iconId] at [size] pixels; null when the resource can't be loaded. */
    suspend fun render(iconId: Int, options: RenderOptions, size: Int, key: IconKey): Drawable? {
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        val drawable = try {
            ResourcesCompat.getDrawable(context.resources, iconId, null)
        } catch (e: Resources.NotFoundException) {
            null
        } ?: return null
        val icon = drawable.mutate()
        icon.setBounds(0, 0, size, size)
        icon.setTint(options.tint ?: accessories ?: palette.primaryColor)
        return icon
    }
}

/** The palette Anycons icons take from a theme: its wallpaper's colours. */
object IconPalettes {
    @JvmStatic
    fun forTheme(theme: ItemSource): WallpaperColorPalette = theme.currentTheme().wallpaperPalette
}

/** The app's current theme state, which holds the theme colour and the wallpaper palette. */
fun ItemSource.currentTheme(): WallpaperThemeManager = KoinJavaComponent.get(WallpaperThemeManager::class.java)

/** The colour the theme asks icons to be drawn in: its theme colour override; null for none. */
val WallpaperThemeManager.iconColors: Int? get() = themeColorOverride.takeIf { it != 0 }

/**
 * Loads Anycons icons for one preview variant of an icon style (RenderOptions' variant): the
 * icon resource drawn by an [IconProvider] in the current theme's colours.
 */
class AnyconsIconLoader(
    @JvmField val config: IconConfig,
    @JvmField val context: Context,
    @JvmField val userId: Int,
    @JvmField val shape: IconShape,
    @JvmField val variant: Int = 0,
) {
    suspend fun load(iconId: Int, size: Int): Drawable? {
        val theme = KoinJavaComponent.get<WallpaperThemeManager>(WallpaperThemeManager::class.java)
        return IconProvider(config, theme.wallpaperPalette, theme.iconColors)
            .render(iconId, RenderOptions(1, variant, null), size, IconKey(null, iconId))
    }
}

/**
 * The app categories (CategoryMaps' names) of an installed package, from the category its
 * manifest declares (API 26+); none when the package is unknown or declares no such category.
 */
fun CategoryManager.getCategories(packageName: String): List<String> {
    if (android.os.Build.VERSION.SDK_INT < 26) return emptyList()
    val context = KoinJavaComponent.get<Context>(Context::class.java)
    val category = try {
        context.packageManager.getApplicationInfo(packageName, 0).category
    } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
        return emptyList()
    }
    return when (category) {
        android.content.pm.ApplicationInfo.CATEGORY_AUDIO -> listOf("music")
        android.content.pm.ApplicationInfo.CATEGORY_VIDEO -> listOf("video player")
        android.content.pm.ApplicationInfo.CATEGORY_IMAGE -> listOf("image gallery")
        android.content.pm.ApplicationInfo.CATEGORY_SOCIAL -> listOf("social media")
        android.content.pm.ApplicationInfo.CATEGORY_NEWS -> listOf("news")
        else -> emptyList()
    }
}
