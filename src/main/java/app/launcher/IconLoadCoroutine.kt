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

    // One loader, built from the theme's palette config, serves every item in the collection.
    val iconLoader = IconProvider(
        context,
        iconCacheHelper,
        (theme as ThemeManager).iconColors
    )

    // The result keeps the order and size of the input.
    return configInfo.map { c ->
        LoadedIcon(
            PageSource.loadDrawable(
                this,
                iconLoader,
                c.size,
                null
            )
        )
    }
}

internal suspend fun ItemsLoader.loadIcons(
    context: Context,
    mOptionalPackagesWithTargetVersion: ShortcutIconResolver
): List<LoadedIcon> {
    // Only the package lookup runs on the IO dispatcher; the icon loading after it runs on the
    // caller's dispatcher.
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

/**
 * Draws the icon pack screen's sample icons (MessagingAppTask 3's entries: an icon resource and
 * an alias) in the Anycons style [option], in the theme's colours, each kept in the page's icon
 * cache (PageSource.loadDrawable). The result lists the icons in the order of [items]; an entry
 * whose icon can't be drawn gives null.
 */
class IconLoadCoroutine(
    val source: PageSource,
    val option: AnyconsStyleOption,
    val items: Collection<*>,
    val completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        val theme = source.context
        val provider = IconProvider(option, IconPalettes.forTheme(theme), theme.currentTheme().iconColors)
        return items.map { item ->
            // The entry's first number is its icon resource.
            val iconRes = when (item) {
                is Number -> item.toInt()
                is IconEntry -> item.width
                is LoadItem -> item.size
                else -> null
            }
            iconRes?.let { runCatching { PageSource.loadDrawable(source, provider, it, null) }.getOrNull() }
        }
    }
}
