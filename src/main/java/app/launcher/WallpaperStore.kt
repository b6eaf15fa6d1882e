package app.launcher

import dralalio.launcher.theming.wallpaper.WallpaperException

/**
 * Persists a wallpaper through [source] and reports whether it took effect,
 * or the persistence error.
 */
class WallpaperStore(@JvmField val source: WallpaperSource) {

  suspend fun saveWallpaper(path: String): Result<Boolean> {
    // Throws ClassCastException unless source is a WallpaperSourceImpl.
    val outcome = (source as WallpaperSourceImpl).persist(path)
    val error = outcome.exceptionOrNull()
    if (error == null) {
      val r: WallpaperPersistResult? = outcome.getOrNull()
      // A successful but null result counts as not applied rather than as an error.
      if (r == null) {
        return Result.success(false)
      }
      return Result.success(r.evaluate())
    }
    // Any other failure type throws ClassCastException here instead of returning a failed Result.
    return Result.failure(error as WallpaperException.PersistenceError)
  }
}
