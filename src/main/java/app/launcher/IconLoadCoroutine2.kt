/*
 * Turns launcher items into icon drawables. App entries are resolved to an activity and rendered
 * through the icon provider with the current theme, the default shape, an optional user-picked
 * layer and the package's suspended state. Shortcut rows are read from the shortcut table, then
 * either fetched from the system shortcut service or built from their stored kind. Most missing
 * items, rows or images give null, while unknown item types and unknown shortcut kinds throw. A
 * separate path loads media artwork on the IO dispatcher and applies it only while the calling
 * scope is still active.
 */
package app.launcher

import android.content.Intent
import android.content.res.Resources
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import dralalio.launcher.R
import app.launcher.ShortcutRowInfo as ShortcutItem
import dralalio.launcher.icon.IconShape
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Holds no state; each method reads everything it needs from the view model, loader or cache
 * passed in.
 */
class IconLoadCoroutine2 {

    // Icon for an app or a shortcut; with raw set the unprocessed drawable is returned
    suspend fun loadLauncherIcon(
        viewModel: HomeViewModel,
        item: AppInfo,
        raw: Boolean,
    ): Drawable? {
        val iconSettings = viewModel.iconSettings
        val appsApi = viewModel.appsApi
        // These casts assume the concrete implementations; any other implementation fails with
        // ClassCastException before any icon work starts.
        val iconProvider = (viewModel.iconLoader as IconLoader2).iconProvider()
        val shapeIcons = (viewModel.preferences as PreferencesRepository).shouldReshapeNonAdaptiveIcons

        when (item) {
            is GameAppInfo -> {
                val componentKey = item.componentKey
                // An activity that no longer resolves yields no icon rather than an error.
                val info = (appsApi as LauncherAppsApiImpl).resolveActivity(componentKey) ?: return null
                if (raw) {
                    // Raw mode skips theming and shaping and returns the activity's own icon at
                    // the display's icon density. Security, missing-resource and index failures
                    // all map to null.
                    val density = (viewModel.displayInfo as DisplayInfo).iconDensity()
                    return try {
                        info.getIcon(density)
                    } catch (e: SecurityException) {
                        null
                    } catch (e: Resources.NotFoundException) {
                        null
                    } catch (e: IndexOutOfBoundsException) {
                        null
                    }
                }
                val theme = (iconSettings as IconSettingsImpl).iconTheme()
                val provider = iconProvider as IconProviderImpl
                val key = ComponentKey(info.componentName, info.user)
                // The lambda defers reading the activity icon until createAppIcon asks for it. The
                // custom layer is fetched eagerly, before the call, including its database read. A
                // null result from the provider becomes a null icon.
                val bitmap = provider.createAppIcon(
                    key,
                    { provider.loadActivityIcon(info) },
                    theme,
                    customIconLayer(provider, item),
                    IconShape.getDefault(),
                    shapeIcons,
                    PackageChecks.isSuspended(info.applicationInfo),
                    false,
                ) ?: return null
                return BitmapIconDrawable(bitmap)
            }
            is ShortcutItem -> {
                // The row is looked up first. A missing row, or an SQL error (reported, then
                // treated as missing), returns null before any icon is loaded.
                val entity = try {
                    viewModel.shortcutDao.findById(item.itemId.value)
                } catch (e: SQLException) {
                    ErrorReporter.report(e)
                    null
                } ?: return null
                val drawable = viewModel.shortcutIconLoader.loadIcon(item, false, false) ?: return null
                // Raw mode hands back the loader's drawable as is, with no theme or shape applied.
                if (raw) return drawable
                val theme = (iconSettings as IconSettingsImpl).iconTheme()
                val shape = IconShape.getDefault()
                // Unlike the app path, no custom layer is passed here, and appsApi is forwarded to
                // the provider.
                val bitmap = (iconProvider as IconProviderImpl)
                    .createShortcutIcon(drawable, entity, theme, null, shape, shapeIcons, false, appsApi)
                return BitmapIconDrawable(bitmap)
            }
            else -> throw SwitchCaseException(item)
        }
    }

    /**
     * The layer of the icon the user picked for the app (the CustomIcon row its App row links,
     * read off the main thread), which createAppIcon draws before the pack's; null when none.
     */
    private suspend fun customIconLayer(provider: IconProviderImpl, item: GameAppInfo): BadgeLayer? {
        val id = item.item.customIconId ?: return null
        val database = org.koin.core.context.GlobalContext.get().get<dralalio.launcher.savesystem.Database>()
        val entry = withContext(Dispatchers.IO) { BadgeStore.get(database, true, false, BadgeQuery(id, 4)) } as BadgeEntry? ?: return null
        return provider.createIconInfo(entry)
    }

    // Loads the media artwork if none was given and applies it while the scope is still active
    suspend fun loadShortcutBitmap(
        key: MediaIconKey,
        cache: MediaArtworkCache,
        scope: CoroutineScope,
        initialBitmap: Bitmap?,
        animate: Boolean,
        force: Boolean,
    ) {
        // Artwork already held by the media description wins. Otherwise it is decoded on the IO
        // dispatcher, sized to the icon view's current width.
        var bitmap = initialBitmap
        if (bitmap == null) {
            val context = key.context
            val width = (key as MediaIconTarget).iconView.width
            bitmap = cache.mediaDescription?.iconBitmap
                ?: withContext(Dispatchers.IO) { MediaArtworkLoader(cache, context, width).load() }
            // The result is cached before the activity check, so it is kept even if the scope was
            // cancelled during the load.
            cache.artwork = bitmap
        }
        // Skips applying when the scope was cancelled meanwhile, so artwork is not pushed to the
        // view after cancellation.
        if (scope.isActive) {
            val target = key as MediaIconTarget
            cache.applyArtwork(target, bitmap, animate, force)
        }
    }

    /**
     * Builds a shortcut icon from the system shortcut service for type 0, or from the stored row's
     * kind otherwise. The drawable then goes through loader.createIcon with the given theme, shape
     * and raw flag.
     */
    suspend fun loadShortcutIcon(
        loader: ShortcutIconLoader,
        item: ShortcutItem,
        theme: IconTheme,
        shape: IconShape,
        shapeIcons: Boolean,
        raw: Boolean,
    ): BitmapIconDrawable? {
        val context = loader.context
        // Deep shortcut: the icon comes from the system's shortcut service
        if (item.shortcutType == 0) {
            // Also returns null when the owner has no user or the query finds no shortcut with
            // this id.
            if (!ApiLevel.supportsShortcuts) return null
            val appsApi = loader.appsApi as LauncherAppsApiImpl
            val owner = item.packageUser
            val shortcutId = item.shortcutId

            val shortcuts = appsApi.queryShortcuts(
                appsApi.launcherApps, owner.packageName,
                owner.user ?: return null, listOf(shortcutId),
            )
            val shortcut = shortcuts.firstOrNull() ?: return null
            val data = item.toShortcutData()
            val drawable = appsApi.launcherApps.getShortcutIconDrawable(shortcut, (loader.displayInfo as DisplayInfo).iconDensity())
            // The icon is fetched at the display's icon density and paired with data converted
            // from the item, not with a database row.
            return loader.createIcon(data, drawable, theme, shape, shapeIcons, raw)
        }

        // A missing row gives null. SQL errors are not caught here, unlike in loadLauncherIcon.
        val entity = loader.shortcutDao.findById(item.itemId.value) ?: return null
        val kind = entity.type
        val intentIcons = loader.intentIcons
        // Kind 0 rows throw instead of being drawn from stored data.
        if (kind == 0) {
            throw IllegalArgumentException("This method cannot be used to get an up-to-date nougat shortcut")
        }
        val drawable: Drawable? = when (kind) {
            // Kind 1 first tries the named icon resource in the row's package. Only when data is
            // null or that load gives null does it fall back to the stored bytes. Empty or
            // undecodable bytes give a null drawable.
            1 -> (entity.data?.let { name ->
                val iconResource = Intent.ShortcutIconResource().apply {
                    packageName = entity.packageName; resourceName = name
                }
                ((loader.iconLoader as IconLoader2).iconProvider() as IconProviderImpl).loadIconResource(iconResource)
            }
                ?: entity.iconBytes?.takeIf { it.isNotEmpty() }?.let { bytes ->
                    val bitmap = try {
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                    bitmap?.let { BitmapIconDrawable(it) }
                })
            // Kind 2 chooses by priority: the search flag bit wins, then any action other than
            // empty or "open", and otherwise the parsed data URI with its type.
            2 -> intentIcons.let { icons ->
                when {
                    (entity.flags and 0x100) == 0x100 ->
                        icons.searchIcon(context.getDrawable(R.drawable.ic_unthemed_search), entity.packageName)
                    entity.action.isNotEmpty() && entity.action != "open" ->
                        icons.iconForAction(entity.action, entity.packageName)
                    else -> icons.iconForData(
                        entity.data?.let(Uri::parse),
                        entity.dataType,
                        entity.packageName,
                    )
                }
            }
            // Kind 3 draws a folder tinted with the row's colour and wraps it in a shadow. It uses
            // a white foreground tint on a transparent background.
            3 -> {
                val folderColor = entity.color
                val tint = ResourceColors.get(context, R.color.white)
                val folder = context.getDrawable(R.drawable.ic_unthemed_folder_filled_with_padding_36dp)!!
                folder.setTint(folderColor)
                val shadowed = ShadowDrawable(
                    folder,
                    8, 3, 3,
                    ResourceColors.get(context, R.color.shadow_light)
                )
                TintedIconDrawable(shadowed, IconColors(Color.TRANSPARENT, tint), 1.0f)
            }
            4 -> {
                // Kind 4 uses the target app's icon when its package info loads, returning
                // directly through createIcon. With an empty package name or no app icon, it falls
                // through to the generic link icon.
                if (entity.packageName.isNotEmpty()) {
                    val pm = context.packageManager
                    PackageManagers.packageInfoOrNull(pm, entity.packageName)
                        ?.applicationInfo
                        ?.loadIcon(pm)
                        ?.let { appIcon -> return loader.createIcon(entity, appIcon, theme, shape, shapeIcons, raw) }
                }
                // No app icon available: generic link icon
                val background = ResourceColors.get(context, R.color.niagara_river_variant)
                val tint = ResourceColors.get(context, R.color.white)
                val link = context.getDrawable(R.drawable.ic_unthemed_link_diagonal)
                TintedIconDrawable(link, IconColors(background, tint), 0.7222222f)
            }
            else -> throw SwitchCaseException(kind)
        }

        // A null drawable from any kind is still handed to createIcon unchanged.
        return loader.createIcon(entity, drawable, theme, shape, shapeIcons, raw)
    }
}
