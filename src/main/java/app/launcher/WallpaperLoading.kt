package app.launcher

import android.app.WallpaperColors
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.WallpaperThemeManager
import dralalio.launcher.theming.wallpaper.management.WallpaperRepository
import dralalio.launcher.themes.PredefinedThemeWallpaper
import dralalio.launcher.themes.PredefinedThemes
import dralalio.launcher.themes.ThemeDefinition
import org.koin.java.KoinJavaComponent
import java.io.File

// What WallpaperLoader reads through the wallpaper repository: the selected wallpaper, the user's
// image files, the predefined themes and the current palette.

/**
 * The selected wallpaper: the wallpaper_id of the applied theme's row (the Theme table), read
 * through the applied-theme record and the saved themes. No applied theme, or an id that names
 * nothing known (or no applied-theme store in the container), selects the default wallpaper.
 */
class WallpaperSelection(private val repository: WallpaperRepository) {
    suspend fun loadSelection(): WallpaperSpec {
        val sizes = KoinJavaComponent.getOrNull<SizeSource>(SizeSource::class.java) ?: return DefaultWallpaper.INSTANCE
        val themes = KoinJavaComponent.getOrNull<ThemeRepository>(ThemeRepository::class.java) ?: return DefaultWallpaper.INSTANCE
        val applied = sizes.findSize().getOrNull() ?: return DefaultWallpaper.INSTANCE
        val theme = themes.findTheme(applied.themeId).getOrNull() ?: return DefaultWallpaper.INSTANCE
        return repository.getWallpaper(theme.data.state.value.wallpaperId).getOrNull() ?: DefaultWallpaper.INSTANCE
    }
}

val WallpaperRepository.wallpaperSettings: WallpaperSelection get() = WallpaperSelection(this)

/** The user's wallpaper image files, by image id. */
val WallpaperRepository.wallpaperFiles: WallpaperFileStore get() = WallpaperFileStore(launcherApplication)

fun WallpaperFileStore.resolveFile(id: String): Result<File> = getWallpaperFile(id)

/** Where the user's own wallpapers are kept, for a custom wallpaper's resolver. */
val WallpaperRepository.wallpaperStorage: WallpaperStorage get() = WallpaperStorage(launcherApplication)

/** The predefined themes, for resolving a theme wallpaper's theme by id. */
val WallpaperRepository.themeStore: List<ThemeDefinition> get() = PredefinedThemes.themes.filterIsInstance<ThemeDefinition>()

/** The theme with this theme's id in the current catalogue; this one if the catalogue lacks it. */
fun ThemeDefinition.resolve(themes: List<ThemeDefinition>): ThemeDefinition =
    themes.firstOrNull { it.themeId == themeId } ?: this

/** The app's theme state: the wallpaper palette it keeps. */
val WallpaperRepository.themeConfig: WallpaperThemeManager
    get() = KoinJavaComponent.get(WallpaperThemeManager::class.java)

val WallpaperThemeManager.colorPalette: WallpaperColorPalette get() = wallpaperPalette

/** The image turned upright as its EXIF orientation says, with the palette of its colours. */
fun WallpaperRepository.prepareWallpaperBitmap(bitmap: Bitmap, exif: ExifInterface): WallpaperData {
    val upright = bitmap.upright(exif)
    return WallpaperData(upright, SystemCompat.toPalette(WallpaperColors.fromBitmap(upright)))
}

/** The image turned and mirrored as its EXIF orientation says (itself when it needs neither). */
fun Bitmap.upright(exif: ExifInterface): Bitmap {
    val degrees = exif.rotationDegrees
    if (degrees == 0 && !exif.isFlipped) return this
    val matrix = Matrix().apply {
        if (exif.isFlipped) postScale(-1f, 1f)
        postRotate(degrees.toFloat())
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * A custom wallpaper's image: a file (or its path) is decoded; anything else gives no bitmap and
 * the current palette.
 */
fun WallpaperRepository.decodeWallpaperDrawable(image: LoadableImage): WallpaperData {
    val file = when (val data = image.data) {
        is File -> data
        is String -> File(data)
        else -> null
    }
    val bitmap = file?.takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.absolutePath) }
        ?: return WallpaperData(null, themeConfig.colorPalette)
    return prepareWallpaperBitmap(bitmap, ExifInterface(file.absolutePath))
}

/**
 * A predefined theme's wallpaper: its image file (filePath, under the app's files) when it is
 * there; else no bitmap and the current palette.
 */
fun WallpaperRepository.applyWallpaperSource(wallpaper: PredefinedThemeWallpaper): WallpaperData {
    val file = File(launcherApplication.filesDir, wallpaper.filePath)
    val bitmap = file.takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.absolutePath) }
        ?: return WallpaperData(null, themeConfig.colorPalette)
    return WallpaperData(bitmap, SystemCompat.toPalette(WallpaperColors.fromBitmap(bitmap)))
}
