/*
 * Builds a ThemeListLoader from this object and invokes it on the IO dispatcher, passing the
 * withContext coroutine scope and returning its result.
 */
package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconShapeLoader(
    val repository: ProfileSource,
    val shapeSource: ThemeRepository,
    val loaderScope: SizeSource,
    val dispatcher: WallpaperPersister,
    iconPrefs: WallpaperHolder,
    val prefs: ItemSource,
    val settings: ColorSource,
    val iconSet: Marker5,
) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        ThemeListLoader(this@IconShapeLoader)(this)
    }

    companion object
}
