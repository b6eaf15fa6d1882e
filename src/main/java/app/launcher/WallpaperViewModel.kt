/*
 * Lets the user preview a wallpaper from one of three sources (the system wallpaper, an image
 * picked by URI, or a built-in loadable image) and apply it. The source and wallpaper id live in
 * SavedStateHandle, so they survive process recreation; the wallpaper source flow drives loading
 * on IO, a loading flag, a palette flow and the apply-button state. On start, for non-system
 * sources, a draft theme is built from the current theme and applied, and the previous theme id is
 * saved. onCleared restores that previous theme unless applyWallpaperSource succeeded first;
 * saveWallpaperBitmap and applyWallpaperSource both need the id set by the draft step.
 */
package app.launcher

import android.app.Application
import app.launcher.ThemeApplier as ThemeRepository
import android.app.WallpaperColors
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.edit
import androidx.core.graphics.drawable.toBitmap
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.WallpaperThemeManager
import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.theming.wallpaper.management.WallpaperManagementService
import coil3.asDrawable
import coil3.request.ErrorResult
import coil3.request.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@OptIn(ExperimentalCoroutinesApi::class)
class WallpaperViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application), KoinComponent, ObservableViewModel {

    /** Shows the sheet that [listener] fills (the wallpaper collection's missing-wallpaper hint) over the screen in front. */
    @Suppress("UNCHECKED_CAST")
    override fun addListener(listener: Function1<*, *>) {
        // With no foreground activity the request is dropped silently; the cast assumes that
        // activity's view model implements ReportSink.
        val activity = ActivityTracker.instance.findForegroundActivity() ?: return
        (activity.getViewModel() as ReportSink).post(listener as Function1<Any?, Any?>)
    }

    /**
     * Set only by a successful applyWallpaperSource; it is a plain field, not saved state, and
     * onCleared reads it to decide whether to roll back the draft theme.
     */
    private var draftApplied = false
    private val launcherApplication = getApplication<LauncherApplication>()

    /**
     * Koin resolves these lazily on first access, so none of them is looked up until a method
     * touches it.
     */
    private val themeRepository: ThemeRepository by inject()
    private val draftThemeFactory: DraftThemeFactory by inject()
    val themeConfig: WallpaperThemeManager by inject()
    private val wallpaperFileStore: WallpaperFileStore by inject()
    private val wallpaperManagementService: WallpaperManagementService by inject()
    private val launcherPreferences: LauncherPreferences by inject()
    val errorReporter: ErrorReporter by inject()

    private val userWallpaperIdFlow =
        savedStateHandle.getStateFlow<UserWallpaperId?>(WALLPAPER_ID_KEY, null)

    /**
     * Reads and writes go through SavedStateHandle, so the id created by createDraftTheme persists
     * across process recreation and stops a second draft theme from being made.
     */
    var userWallpaperId: UserWallpaperId?
        get() = userWallpaperIdFlow.value
        private set(value) {
            savedStateHandle[WALLPAPER_ID_KEY] = value
        }

    private val wallpaperSourceState =
        savedStateHandle.getStateFlow<WallpaperSource?>(WALLPAPER_SOURCE_KEY, null)

    /**
     * Emits null first, then one Result per non-null source; mapLatest cancels a load still
     * running when a new source arrives. Eager sharing starts loading as soon as the view model
     * exists.
     */
    val wallpaperState: StateFlow<Result<WallpaperData>?> = flow<Result<WallpaperData>?> {
        emit(null)
        emitAll(wallpaperSourceState.filterNotNull().mapLatest { loadWallpaper(it) })
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * True while wallpaperState is still null, meaning no load has finished; once a success or
     * failure arrives it becomes false.
     */
    val isLoading: StateFlow<Boolean> = wallpaperState
        .mapLatest { it == null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Starts at 0 so the system wallpaper has a palette index selected by default.
     */
    private val colorIndexFlow = MutableStateFlow<Int?>(0)
    // Writable and nullable: a null index (set when the palette choice is reset) hides the apply
    // button until an index is chosen again.
    @JvmField val colorIndexState: MutableStateFlow<Int?> = colorIndexFlow

    /**
     * Only the system wallpaper offers palette choices: for that source this mirrors the colour
     * index, and for every other source it is null.
     */
    val paletteState: StateFlow<Int?> = wallpaperSourceState.filterNotNull()
        .flatMapLatest { source ->
            if (source is SystemWallpaper) colorIndexState else flowOf<Int?>(null)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val combinedState: StateFlow<ApplyButtonState> =
        combine(wallpaperSourceState, wallpaperState, paletteState) { source, wallpaper, palette ->
            when {
                // A missing source, a load in progress (null) or a failed load all hide the
                // button.
                source == null || wallpaper?.isSuccess != true -> ApplyButtonState.HIDDEN
                // For the system wallpaper a palette index must also be chosen, for example after
                // the index is reset to null.
                source is SystemWallpaper && palette == null -> ApplyButtonState.HIDDEN
                else -> ApplyButtonState.VISIBLE
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ApplyButtonState.HIDDEN)

    init {
        // Each time the source becomes the system wallpaper, the current colour index is pushed to
        // the theme manager, so the preview matches the selection shown; a null index pushes
        // nothing.
        wallpaperSourceState.onEach { source ->
            if (source is SystemWallpaper) {
                colorIndexFlow.value?.let { themeConfig.setTextThemeModeStrategy(it, false) }
            }
        }.launchIn(viewModelScope)
        // Runs once per view model instance; it suspends until a source is set.
        viewModelScope.launch { createDraftTheme() }
    }

    /**
     * Always records the index, but forwards it to the theme manager only while the system
     * wallpaper is the source, matching the rule in the init block.
     */
    fun setColorIndex(index: Int) {
        colorIndexFlow.value = index
        if (wallpaperSourceState.value is SystemWallpaper) {
            themeConfig.setTextThemeModeStrategy(index, false)
        }
    }

    /**
     * Without a saved previous theme id no draft was applied, so nothing needs restoring.
     */
    override fun onCleared() {
        val previousThemeId = savedStateHandle.get<String>(PREVIOUS_THEME_ID_KEY)
        if (draftApplied.not() && previousThemeId != null) {
            // viewModelScope is already cancelled here, so the previous theme is restored in its own scope
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
                themeRepository.restoreTheme(previousThemeId)
            }
        }
    }

    /**
     * Turns a decoded picked image into display-ready data: EXIF orientation is undone, one pixel
     * of transparent padding is added, and the result may be moved to hardware memory. The input
     * bitmap is recycled here, so callers must not use it afterwards.
     */
    private fun prepareWallpaperBitmap(bitmap: Bitmap, exif: ExifInterface): WallpaperData {
        val exifOrientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        // The palette comes from the raw bitmap before orientation is fixed; rotating or mirroring
        // does not change which colours are present.
        val palette: WallpaperColorPalette = SystemCompat.toPalette(WallpaperColors.fromBitmap(bitmap))

        // Each mirrored EXIF case is a horizontal mirror followed by a rotation; for example
        // FLIP_VERTICAL is a mirror plus 180 degrees, which flips the image top to bottom.
        val needsMirror = exifOrientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL ||
                exifOrientation == ExifInterface.ORIENTATION_TRANSPOSE ||
                exifOrientation == ExifInterface.ORIENTATION_TRANSVERSE ||
                exifOrientation == ExifInterface.ORIENTATION_FLIP_VERTICAL

        val degrees = when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_180,
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180f
            ExifInterface.ORIENTATION_ROTATE_90,
            ExifInterface.ORIENTATION_TRANSVERSE -> 90f
            ExifInterface.ORIENTATION_ROTATE_270,
            ExifInterface.ORIENTATION_TRANSPOSE -> 270f
            else -> 0f
        }

        // postScale then postRotate applies the mirror first and the rotation second, the order
        // the degree table above assumes.
        val flipped = if (needsMirror || degrees != 0f) {
            val matrix = Matrix().apply {
                if (needsMirror) postScale(-1f, 1f)
                if (degrees != 0f) postRotate(degrees)
            }
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        } else {
            bitmap
        }

        // createBitmap can return the same object, so the source is recycled only when a new
        // bitmap was made.
        if (flipped !== bitmap) {
            bitmap.recycle()
        }

        // One transparent pixel of padding on every side
        val bordered = Bitmap.createBitmap(
            flipped.width + 2,
            flipped.height + 2,
            Bitmap.Config.ARGB_8888
        )
        Canvas(bordered).drawBitmap(flipped, 1f, 1f, null)
        // After drawing, the unpadded bitmap is no longer needed; for a 1080x1920 image the padded
        // result is 1082x1922.
        flipped.recycle()

        val finalBitmap = if (AndroidAPI.flagsEnabled &&
            bordered.config != Bitmap.Config.HARDWARE
        ) {
            // A hardware copy is immutable and can fail; on null the software bitmap is kept and
            // is not recycled below.
            bordered.copy(Bitmap.Config.HARDWARE, false) ?: bordered
        } else {
            bordered
        }

        if (finalBitmap !== bordered) {
            bordered.recycle()
        }

        return WallpaperData(finalBitmap, palette)
    }

    /**
     * runCatching turns any exception, including a missing drawable, a failed decode or an
     * image-loader error, into a failed Result, which hides the apply button.
     */
    private suspend fun loadWallpaper(source: WallpaperSource): Result<WallpaperData> = runCatching {
        when (source) {
            is SystemWallpaper -> withContext(Dispatchers.IO) {
                val drawable = checkNotNull(WallpaperManager.getInstance(launcherApplication).drawable)
                val bitmap = drawable.toBitmap()
                WallpaperData(bitmap, SystemCompat.toPalette(WallpaperColors.fromBitmap(bitmap)))
            }
            is PickedImage -> withContext(Dispatchers.IO) {
                val resolver = launcherApplication.contentResolver
                // The stream is opened twice because decoding consumes it, and ExifInterface needs
                // its own stream from the start.
                val bitmap = checkNotNull(
                    resolver.openInputStream(source.uri)?.use { BitmapFactory.decodeStream(it) }
                )
                val exif = checkNotNull(resolver.openInputStream(source.uri)).use { ExifInterface(it) }
                prepareWallpaperBitmap(bitmap, exif)
            }
            is BuiltInWallpaper -> decodeWallpaperDrawable(source)
            else -> throw IllegalArgumentException("Unknown wallpaper source $source")
        }
    }

    private suspend fun createDraftTheme() {
        // Waits for the first non-null source; the system wallpaper needs no draft theme, and an
        // existing id means a draft was already made before recreation.
        val source = wallpaperSourceState.filterNotNull().first()
        if (source is SystemWallpaper || userWallpaperId != null) {
            return
        }
        val newWallpaperId = UserWallpaperId.random()
        // Throws if the repository has no current theme value yet; a failed value is reported and
        // aborts the draft.
        val currentTheme = requireNotNull(themeRepository.currentTheme.value).getOrElse {
            errorReporter.report(null, it as Exception)
            return
        }
        val draftTheme = draftThemeFactory.createDraftTheme(
            WallpaperIdKey(newWallpaperId),
            currentTheme,
            ThemeDefaults,
            DraftThemeKind.WALLPAPER,
        ).getOrElse {
            errorReporter.report(null, it as Exception)
            return
        }
        // Both ids are saved only after the draft applies successfully, so onCleared never
        // restores a theme when no draft was applied.
        themeRepository.applyTheme(draftTheme)
            .onSuccess {
                savedStateHandle[DRAFT_THEME_ID_KEY] = draftTheme.id
                savedStateHandle[PREVIOUS_THEME_ID_KEY] = currentTheme.id
            }
            .getOrElse {
                errorReporter.report(null, it as Exception)
                return
            }
        // Set last, so any failure above leaves the id null and later calls to saveWallpaperBitmap
        // or applyWallpaperSource fail their checkNotNull.
        userWallpaperId = newWallpaperId
    }

    /**
     * Writes the bitmap as PNG into the file reserved for the draft wallpaper id; a false return
     * from compress becomes an IllegalStateException inside the failed Result.
     */
    suspend fun saveWallpaperBitmap(bitmap: Bitmap): Result<Unit> {
        val wallpaperId = checkNotNull(userWallpaperId)
        val file = wallpaperFileStore.fileFor(wallpaperId).getOrElse {
            return Result.failure(it as WallpaperException.FileError.UserWallpaperCreationFailed)
        }
        return withContext(Dispatchers.IO) {
            runCatching<Unit> {
                file.outputStream().use {
                    check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) { "Bitmap compression failed" }
                }
            }
        }
    }

    /**
     * Loads a built-in image through the image loader and gives back a padded bitmap plus its
     * palette, following the same padding and hardware rules as prepareWallpaperBitmap.
     */
    suspend fun decodeWallpaperDrawable(source: LoadableImage): WallpaperData {
        val result = WallpaperImageLoader.load(launcherApplication, source, 2, false)
        return when (result) {
            is SuccessResult -> {
                val drawable = result.image.asDrawable(launcherApplication.resources)

                val intrinsicWidth = drawable.intrinsicWidth
                val intrinsicHeight = drawable.intrinsicHeight

                // A bitmap drawable whose pixel size differs from its intrinsic size is rescaled,
                // so the result always has the intrinsic dimensions.
                val srcBitmap = if (drawable is BitmapDrawable) {
                    requireNotNull(drawable.bitmap) { "bitmap is null" }
                    if (intrinsicWidth != drawable.bitmap.width || intrinsicHeight != drawable.bitmap.height) {
                        Bitmap.createScaledBitmap(drawable.bitmap, intrinsicWidth, intrinsicHeight, true)
                    } else {
                        drawable.bitmap
                    }
                } else {
                    // Other drawables are drawn into a new bitmap at intrinsic size, and their
                    // original bounds are put back afterwards; a drawable with no intrinsic size
                    // reports -1, and createBitmap then throws.
                    val bounds = drawable.bounds
                    val left = bounds.left
                    val top = bounds.top
                    val right = bounds.right
                    val bottom = bounds.bottom
                    Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888).also { b ->
                        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        drawable.draw(Canvas(b))
                        drawable.setBounds(left, top, right, bottom)
                    }
                }

                val palette: WallpaperColorPalette = SystemCompat.toPalette(WallpaperColors.fromBitmap(srcBitmap))

                // One transparent pixel of padding on every side
                val bordered = Bitmap.createBitmap(
                    srcBitmap.width + 2,
                    srcBitmap.height + 2,
                    Bitmap.Config.ARGB_8888
                )
                Canvas(bordered).drawBitmap(srcBitmap, 1f, 1f, null)

                val finalBitmap = if (AndroidAPI.flagsEnabled &&
                    bordered.config != Bitmap.Config.HARDWARE
                ) {
                    bordered.copy(Bitmap.Config.HARDWARE, false) ?: bordered
                } else {
                    bordered
                }

                if (finalBitmap !== bordered) {
                    bordered.recycle()
                }

                WallpaperData(finalBitmap, palette)
            }
            is ErrorResult -> throw result.throwable
        }
    }

    /**
     * Only a successful apply sets draftApplied, which keeps onCleared from rolling the theme
     * back, and removes the stored preference key; a failure leaves both as they were.
     */
    suspend fun applyWallpaperSource(target: WallpaperTarget): Result<Unit> {
        val wallpaperId = checkNotNull(userWallpaperId)
        return wallpaperManagementService.applyWallpaper(WallpaperIdKey(wallpaperId), target)
            .onSuccess {
                draftApplied = true
                launcherPreferences.sharedPreferences.edit {
                    putString("dralalio.launcher.key.sbg36J6Xtn", null)
                }
            }
    }

    /**
     * Keys under which this view model keeps its state in SavedStateHandle.
     */
    companion object {
        private const val WALLPAPER_ID_KEY = "state_wallpaper_id"
        private const val WALLPAPER_SOURCE_KEY = "state_wallpaper_source"
        private const val DRAFT_THEME_ID_KEY = "state_draft_theme_id"
        private const val PREVIOUS_THEME_ID_KEY = "state_previous_theme_id"
    }
}
