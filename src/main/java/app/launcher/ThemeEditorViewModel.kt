package app.launcher

import coil3.toBitmap
import coil3.request.ErrorResult
import android.app.Activity
import android.app.Application
import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.core.graphics.drawable.toBitmap
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dralalio.launcher.ataglance.AtAGlanceStylesActivity
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.theming.wallpaper.management.WallpaperManagementService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The theme editor's state. The wallpaper comes from the WallpaperSource stored under
 * "state_wallpaper_source". The system wallpaper means the current theme is edited and keeps its
 * wallpaper; any other source makes a draft theme (its id under "state_draft_theme_id") whose new
 * wallpaper is saved and applied.
 */
class ThemeEditorViewModel(application: Application, val stateHolder: SavedStateHandle) :
    AndroidViewModel(application), KoinComponent {

    val themeRepository: ThemeApplier by inject()
    val analytics = ThemeEventLogger()
    /** Whether the edited wallpaper could be read. */
    @JvmField val wallpaperRepository = WallpaperStatusSource()
    private val draftThemeFactory: DraftThemeFactory by inject()
    private val wallpaperFileStore: WallpaperFileStore by inject()
    private val wallpaperManagementService: WallpaperManagementService by inject()
    private val errorHandler: ErrorHandler by inject()

    private val wallpaperState = MutableStateFlow<Bitmap?>(null)
    val wallpaper: StateFlow<Bitmap?> = wallpaperState.asStateFlow()
    private val paletteState = MutableStateFlow<WallpaperColorPalette?>(null)
    val palette: StateFlow<WallpaperColorPalette?> = paletteState.asStateFlow()

    /** The accent is the edited theme's fixed colour, else the palette's primary color, until another is chosen; it is kept with the screen's state, which a new process restores. */
    val accentColor = MutableStateFlow(AccentColor(stateHolder[ACCENT_KEY] ?: 0)).also { accent -> accent.onEach { stateHolder[ACCENT_KEY] = it.color }.launchIn(viewModelScope) }

    /** The current theme is loaded in the background at start: the mode follows it as it comes in. */
    val mode: StateFlow<EditingExistingTheme?> = combine(stateHolder.getStateFlow<WallpaperSource?>(SOURCE_KEY, null), themeRepository.currentTheme) { source, theme ->
            val current = theme?.getOrNull()
            if (source is SystemWallpaper && current != null) EditingExistingTheme(current.id) else null
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The crop hint shows once a new wallpaper is loaded. */
    val hint: StateFlow<Boolean> = combine(wallpaper, mode) { bitmap, editing -> bitmap != null && editing == null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private var wallpaperId: UserWallpaperId?
        get() = stateHolder.get<String>(WALLPAPER_ID_KEY)?.let { UserWallpaperId(it) }
        set(value) {
            stateHolder[WALLPAPER_ID_KEY] = value?.value
        }

    /** Loads the source's bitmap and palette; a new wallpaper also gets its draft theme. */
    suspend fun loadWallpaper() {
        val source = stateHolder.get<WallpaperSource>(SOURCE_KEY) ?: return
        val app = getApplication<Application>()
        val bitmap = withContext(Dispatchers.IO) {
            when (source) {
                is PickedImage -> decodeUpright(app, source.uri)
                // An image picked in the wallpaper picker, or shared to the editor, by its content uri.
                is WallpaperSource.UserPicked -> decodeUpright(app, source.uri)
                is WallpaperSource2 -> decodeUpright(app, source.uri)
                is BuiltInWallpaper -> BitmapFactory.decodeResource(app.resources, source.resId)
                // A collection wallpaper (CollectionWallpaper) is downloaded through the app's image loader;
                // a failed download is shown as the editor shows its other wallpaper errors.
                is LoadableImage -> when (val result = WallpaperImageLoader.load(app, source, 0, false)) {
                    is ErrorResult -> {
                        errorHandler.showError(null, WallpaperException.FetchError.DownloadFailed.WallpaperDownloadFailed(result.throwable))
                        null
                    }
                    else -> result.image?.toBitmap()
                }
                // Reading the system wallpaper needs the storage permission; without it there is none.
                else -> try {
                    // A wallpaper without a size of its own (a plain colour) is drawn at the screen's size, as ThemeRemote does.
                    WallpaperManager.getInstance(app).drawable?.let { it.toBitmap(it.intrinsicWidth.takeIf { w -> w > 0 } ?: app.resources.displayMetrics.widthPixels, it.intrinsicHeight.takeIf { h -> h > 0 } ?: app.resources.displayMetrics.heightPixels) }
                } catch (e: SecurityException) {
                    null
                }
            }
        }
        wallpaperRepository.status.value =
            if (bitmap == null && source is SystemWallpaper) WallpaperStatus.WALLPAPER_UNAVAILABLE else WallpaperStatus.AVAILABLE
        if (bitmap == null) return
        // The draft is made before the wallpaper and its colours show, which bring the toolbar and Apply: these change and apply the draft.
        if (source !is SystemWallpaper && wallpaperId == null) {
            (draftInMaking?.takeIf { it.isActive } ?: viewModelScope.async { createDraftTheme() }.also { draftInMaking = it }).await()
        }
        val colors = SystemCompat.toPalette(WallpaperColors.fromBitmap(bitmap))
        // The applied theme edited keeps the colour it fixes until another is chosen.
        val fixed = if (source is SystemWallpaper) (themeRepository.currentTheme.filterNotNull().first().getOrNull()?.live?.state?.value?.customFontSize as? ColorRequest)?.color ?: 0 else 0
        // A screen recreated mid-edit (also in a new process, its palette not loaded yet) loads the same wallpaper again: the accent already chosen stays.
        if (colors != paletteState.value && (paletteState.value != null || accentColor.value.color == 0)) accentColor.value = AccentColor(fixed.takeIf { it != 0 } ?: colors.primaryColor)
        paletteState.value = colors
        // One transparent pixel on every side, which the crop view leaves out of its fit and shows past the image's edges (as WallpaperViewModel.prepareWallpaperBitmap does).
        wallpaperState.value = Bitmap.createBitmap(bitmap.width + 2, bitmap.height + 2, Bitmap.Config.ARGB_8888).also { Canvas(it).drawBitmap(bitmap, 1f, 1f, null) }
    }

    /** The draft being made, in the view model's scope: a screen remade meanwhile (its load cancelled with its view) waits for it instead of making a second. */
    private var draftInMaking: Deferred<Unit>? = null

    /** The image at uri, turned and mirrored as its EXIF orientation says (as WallpaperViewModel.prepareWallpaperBitmap does). */
    private fun decodeUpright(app: Application, uri: Uri): Bitmap? {
        // An image that can't be opened or decoded is shown as the editor shows its other wallpaper errors (the shared image's loader, LauncherTask 4, fails so; WallpaperViewModel loads in runCatching).
        val bitmap = runCatching { app.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: throw IllegalArgumentException("failed to decode bitmap") }
            .getOrElse { errorHandler.showError(null, it); return null }
        // The stream is opened again: BitmapFactory has consumed the first one, and ExifInterface reads from the start.
        return checkNotNull(app.contentResolver.openInputStream(uri)).use { bitmap.upright(ExifInterface(it)) }
    }

    private suspend fun createDraftTheme() {
        // The current theme is loaded in the background at start: the draft waits for it.
        val current = themeRepository.currentTheme.filterNotNull().first().getOrNull() ?: return
        val id = UserWallpaperId.random()
        val draft = draftThemeFactory.createDraftTheme(WallpaperIdKey(id), current, ThemeDefaults, DraftThemeKind.WALLPAPER)
            .getOrNull() ?: return
        // The draft is recorded as the current theme without its effects: its wallpaper file is
        // only written when the editor applies, which then sets the wallpaper and colours itself.
        withContext(Dispatchers.IO) { themeRepository.setCurrentTheme(draft) }.onSuccess {
            stateHolder[DRAFT_THEME_ID_KEY] = draft.id
            stateHolder[PREVIOUS_THEME_ID_KEY] = current.id
            wallpaperId = id
        }
    }

    /** Writes the cropped wallpaper to the draft's file; without a draft this throws IllegalStateException. */
    suspend fun saveWallpaper(bitmap: Bitmap): Result<Unit> {
        val id = checkNotNull(wallpaperId)
        val file = wallpaperFileStore.fileFor(id).getOrElse { return Result.failure(it) }
        return withContext(Dispatchers.IO) {
            runCatching<Unit> { file.outputStream().use { check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) { "Bitmap compression failed" } } }
        }
    }

    suspend fun applyWallpaper(target: WallpaperTarget): Result<Unit> {
        val id = checkNotNull(wallpaperId)
        return wallpaperManagementService.applyWallpaper(WallpaperIdKey(id), target).onSuccess { draftApplied = true }
    }

    private var draftApplied = false

    /** Left without applying (back): the theme current before the draft is current again (as WallpaperViewModel.onCleared), unless another theme was applied meanwhile (another editor's). */
    override fun onCleared() {
        val previousThemeId = stateHolder.get<String>(PREVIOUS_THEME_ID_KEY) ?: return
        // An editor destroyed while the user is in another screen (its clock styles; don't keep activities, low memory) is remade with its draft: only one that finishes gives it up.
        var remade = false
        ActivityTracker.instance.forEachActivity { remade = remade || it is ThemeEditorActivity }
        val draftCurrent = themeRepository.currentTheme.value?.getOrNull()?.id == stateHolder.get<String>(DRAFT_THEME_ID_KEY)
        if (!draftApplied && !remade && draftCurrent) CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch { themeRepository.restoreTheme(previousThemeId) }
    }

    /** An image picked for the wallpaper replaces the source; the fragment loads it again. */
    fun onPickerResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            stateHolder[SOURCE_KEY] = PickedImage(uri)
        }
    }

    fun openAtAGlanceStyles() = open(AtAGlanceStylesActivity::class.java)

    /** The global settings sheet (ActionDispatcher3 body 26, titled "Global settings") over the editor. */
    fun openGlobalSettings() {
        val activity = ActivityTracker.instance.findForegroundActivity() ?: return
        (activity.getViewModel() as ReportSink).post(ActionDispatcher3(26, GlobalSettings(activity, org.koin.core.context.GlobalContext.get().get<android.content.SharedPreferences>())))
    }

    /** Started for a result from the editor in front: the clock style picker then returns to the editor (it goes home otherwise). */
    private fun open(activity: Class<*>) {
        val editor = ActivityTracker.instance.findForegroundActivity() ?: return
        editor.startActivityForResult(Intent(editor, activity), 0)
    }

    companion object {
        private const val SOURCE_KEY = "state_wallpaper_source"
        private const val WALLPAPER_ID_KEY = "state_wallpaper_id"
        private const val DRAFT_THEME_ID_KEY = "state_draft_theme_id"
        private const val PREVIOUS_THEME_ID_KEY = "state_previous_theme_id"
        private const val ACCENT_KEY = "state_accent_color"
    }
}
