/*
 * Turns item or package lists into LoadedIcon lists: one path builds a theme-bound IconProvider
 * and cache, while the other fetches package names off the main thread and then resolves each one.
 */
package app.launcher

import android.content.Context
import dralalio.launcher.theming.WallpaperThemeManager as ThemeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PageSource.collectIcons(
    context: AnyconsStyleOption,
    configInfo: Collection<LoadItem>,
): List<LoadedIcon> {
    val theme = mainThemePref
    val iconCacheHelper = IconCacheHelper.iconCache(theme)

    // The theme must be a WallpaperThemeManager or this cast throws ClassCastException, and the
    // same theme picks both cache and colors.
    val iconLoader = IconProvider(
        context,
        iconCacheHelper,
        (theme as ThemeManager).iconColors
    )

    return configInfo.map { c ->
        LoadedIcon(
            loadDrawable(
                iconLoader,
                c.size,
                ItemRequest(c, null, 0)
            )
        )
    }
}

internal suspend fun ItemsLoader.loadIcons(
    context: Context,
    mOptionalPackagesWithTargetVersion: ShortcutIconResolver
): List<LoadedIcon> {
    // Only loadPackages runs on Dispatchers.IO; the icon mapping resumes on the caller's
    // dispatcher and keeps one icon per package, in order.
    return withContext(Dispatchers.IO) { loadPackages() }
        .map { packageName ->
            LoadedIcon(
                loadIcon(
                    context,
                    mOptionalPackagesWithTargetVersion,
                    packageName,
                    createNew = false
                )
            )
        }
}
