package app.launcher

import dralalio.launcher.theming.wallpaper.management.WallpaperManagementService
import dralalio.launcher.theming.wallpaper.management.WallpaperManager
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes a draft theme for a new user wallpaper: the parent theme's data with the new wallpaper's id,
 * taking its colour from that wallpaper (ThemeSource.FORKED), saved among the user's themes under a
 * new id, as a user theme.
 */
class RepositoryDraftThemeFactory(private val repository: ThemeRepository) : DraftThemeFactory {
    override suspend fun createDraftTheme(
        wallpaper: WallpaperIdKey,
        parent: SizeKey,
        metadata: ThemeSource,
        kind: DraftThemeKind,
    ): Result<SizeKey> {
        val parentData = parent.live.state.value
        val data = parentData.derive(wallpaper.id.value, ThemeSource.FORKED, parentData.theming)
        // The draft is the user's own theme (a theme row keeps user, wallpaper-change, migration,
        // predefined and imported sources); metadata names what its settings were built on.
        val draft = SizeKey(UUID.randomUUID().toString(), System.currentTimeMillis(), ThemeKindUser, data)
        // The theme store works on the calling thread, and the database refuses the main thread.
        return withContext(Dispatchers.IO) { repository.saveTheme(draft) }.map { draft }
    }
}

/** Sets one of the user's kept wallpapers (WallpaperFileStore) through the system's wallpaper service. */
class UserWallpaperManagementService(
    private val files: WallpaperFileStore,
    private val wallpaperManager: WallpaperManager,
) : WallpaperManagementService {
    override suspend fun applyWallpaper(wallpaper: WallpaperIdKey, target: WallpaperTarget): Result<Unit> {
        val file = files.getWallpaperFile(wallpaper.id.value).getOrElse { return Result.failure(it) }
        return wallpaperManager.applyWallpaper(object : ApplicableWallpaper {
            override fun openStream() = file.inputStream()
        }, target)
    }
}
