@file:JvmName("TimeoutHelper")

package app.launcher

import android.app.WallpaperManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The id of the current system wallpaper, or -1 when the wallpaper service takes longer than
 * timeoutMs to answer; the lookup runs in scope, so a late answer does not block the caller.
 */
fun currentWallpaperId(manager: WallpaperManager, scope: LauncherScope, timeoutMs: Long): Int {
    val id = scope.async(Dispatchers.IO) { manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) }
    return runBlocking { withTimeoutOrNull(timeoutMs) { id.await() } } ?: -1
}
