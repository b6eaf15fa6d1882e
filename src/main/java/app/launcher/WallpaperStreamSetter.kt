/*
 * Opens a wallpaper stream from the provider and sets it through the system WallpaperManager,
 * closing the stream afterwards.
 */
package app.launcher

import android.app.WallpaperManager
import dralalio.launcher.theming.ThemingState

class WallpaperStreamSetter(
    private val repository: WallpaperStreamProvider,
    private val wallpaperSource: ThemingState,
    private val which: Int?
) {
    suspend operator fun invoke(): Int {
        return repository.openStream().use {
            // A null `which` targets the home screen only; the returned id comes straight from
            // setStream.
            wallpaperSource.wallpaperManager.setStream(it, null, true, which ?: WallpaperManager.FLAG_SYSTEM)
        }
    }
}
