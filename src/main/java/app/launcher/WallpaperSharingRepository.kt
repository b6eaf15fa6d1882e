/*
 * Converts wallpapers between the shared-theme form and local wallpaper specs in both directions.
 * storeWallpaper turns Niagara collection and theme entries into reference-based specs without any
 * I/O, and hands file payloads to the importer. fetchWallpaper maps those specs back and reads
 * user image files into bytes. External wallpapers and any other spec type come back as failed
 * Results carrying ThemeSharingException instead of being thrown.
 */
package app.launcher

import app.launcher.CustomWallpaper as ExternalWallpaper
import app.launcher.ImageData as UserWallpaper
import app.launcher.ResourceRef as CollectionKey
import app.launcher.ThemeWallpaper as NiagaraThemeWallpaper
import app.launcher.WallpaperCollectionWallpaper as NiagaraCollectionWallpaper
import app.launcher.WallpaperImporter as WallpaperDataSource
import app.launcher.WallpaperHolder as AppDispatchers
import app.launcher.WallpaperSpec as ThemeWallpaper
import dralalio.launcher.theming.sharing.SharedTheme
import dralalio.launcher.theming.sharing.fold
import dralalio.launcher.theming.sharing.ThemeSharingException
import dralalio.launcher.theming.wallpaper.WallpaperException
import java.io.IOException

class WallpaperSharingRepository(
    private val dataSource: WallpaperDataSource,
    dispatchers: AppDispatchers
) {

    suspend fun storeWallpaper(wallpaper: SharedWallpaper): Result<ThemeWallpaper> {
        return when (wallpaper) {
            is SharedTheme.Wallpaper.Niagara.WallpaperCollection -> {
                // The collection id becomes a resource key, then a reference, and is returned as
                // an immediate success.
                wallpaper.wallpaperId
                    .let { CollectionKey(it) }
                    .let { WallpaperReference.of(it) }
                    .let { NiagaraCollectionWallpaper(it) }
                    .wrap()
            }
            is SharedTheme.Wallpaper.Niagara.Theme -> {
                // The shared theme name is wrapped the same way, with the spec's second argument
                // fixed to false.
                wallpaper.name
                    .let { ThemeKey(it) }
                    .let { WallpaperReference.of(it) }
                    .let { NiagaraThemeWallpaper(it, false) }
                    .wrap()
            }
            is SharedTheme.Wallpaper.File -> dataSource.importWallpaper(wallpaper)
        }
    }

    suspend fun fetchWallpaper(wallpaper: ThemeWallpaper): Result<SharedWallpaper> {
        return when (wallpaper) {
            is NiagaraCollectionWallpaper -> {
                // The reference key id goes back into the shared form, mirroring the collection
                // branch of storeWallpaper.
                SharedTheme.Wallpaper.Niagara.WallpaperCollection(wallpaper.reference.key.id).wrap()
            }
            is NiagaraThemeWallpaper -> {
                SharedTheme.Wallpaper.Niagara.Theme(wallpaper.reference.key.id).wrap()
            }
            is UserWallpaper -> fetchFile(wallpaper)
            is ExternalWallpaper -> ThemeSharingException.ExternalWallpaper().wrap()
            else -> ThemeSharingException.Error("Wallpaper $wallpaper can't be shared", null).wrap()
        }
    }

    /**
     * Looks up the stored file by id, then reads it fully into memory; each failure path returns a
     * failed Result with the same message rather than throwing.
     */
    private suspend fun fetchFile(wallpaper: UserWallpaper): Result<SharedTheme.Wallpaper.File> {
        val id = wallpaper.id
        return dataSource.userWallpapers.getWallpaperFile(id).fold(
            success = { file ->
                try {
                    SharedTheme.Wallpaper.File(file.readBytes()).wrap()
                } catch (error: OutOfMemoryError) {
                    ThemeSharingException.Error("Failed to retrieve user wallpaper file for wallpaper with id $id.", error).wrap()
                } catch (error: IOException) {
                    ThemeSharingException.Error("Failed to retrieve user wallpaper file for wallpaper with id $id.", error).wrap()
                }
            },
            failure = { error: WallpaperException.FileError.UserWallpaperCreationFailed ->
                ThemeSharingException.Error("Failed to retrieve user wallpaper file for wallpaper with id $id.", error).wrap()
            }
        )
    }

}
