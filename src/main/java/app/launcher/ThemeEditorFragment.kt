/*
 * The fragment shows a cropped wallpaper under a scaled home-screen preview, offers pickers for
 * icon pack, font, at-a-glance style, theme colour and global settings, and on apply saves and
 * applies the crop and the colours. onCreate puts the wallpaper source argument into the view
 * model's state holder. onViewCreated sizes the crop target and preview to the usable screen,
 * collects the view model's wallpaper, palette, hint, mode and accent flows to drive those views,
 * and then starts loading the wallpaper. The controls stay disabled until a palette arrives. Apply
 * runs startApply, then applyTheme, then sendApplyResult, which posts the "themeEditor" result and
 * pops this fragment; back and the back button post the same result with false.
 */
package app.launcher

import dralalio.launcher.theming.WallpaperThemeManager
import dralalio.launcher.theming.editor.ThemeEditorActivity
import android.Manifest
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.theming.WallpaperThemeManager as ThemeManager
import dralalio.launcher.theming.ColorPalette
import dralalio.launcher.theming.editor.WallpaperCropView
import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.ui.LoadingAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

/**
 * A fragment that contains controls to edit the current theme.
 */
class ThemeEditorFragment : BaseFragment(R.layout.theme_editor_fragment), SharedPreferences.OnSharedPreferenceChangeListener, ActionHandler, StateHolder {

    /**
     * Every use is null-safe: while it is null, the change callbacks and preview updates do
     * nothing, and onDestroyView resets it to null.
     */
    var presenter: SettingsPanel? = null

    val preferences by inject<SharedPreferences>()

    private val themeManager by inject<WallpaperThemeManager>()

    private val themeSettings by inject<ThemeSettings>()

    private val themeAppliedNotifier by inject<ThemeAppliedNotifier>()

    /**
     * Built with this fragment on the first click that shows it; the font and theme colour sheets
     * below work the same way.
     */
    private val iconPackPicker by lazy { IconPackPickerSheet(this) }

    private val editorState by inject<EditorState>()

    val themeChangeSource by inject<ThemeChangeSource>()

    private val iconChangeSource by inject<IconChangeSource>()

    @JvmField val cropState: Lazy<IconPackProvider> = inject()

    private val colorState by inject<ColorState>()

    private val focusChangeSource by inject<FocusChangeSource>()

    @JvmField val fontState: Lazy<AtAGlanceStyleController> = inject()

    @JvmField val styleState: Lazy<StyleState> = inject()

    private val iconPackState by inject<IconPackState>()

    private val fontPicker by lazy { BuiltInFontChooser(this) }

    private val toolbarState by inject<ToolbarState>()

    @JvmField val settingsChangeSource: Lazy<InfoCardsPresenter> = inject()

    private val themeColorPicker by lazy { ThemeColorPickerSheet(this) }

    private val errorHandler by inject<ErrorHandler>()

    val viewModel: ThemeEditorViewModel by viewModels()

    /**
     * Registered as a field initializer, as the Activity Result API requires: before the fragment
     * is created. Every result, whatever its code, goes to the view model.
     */
    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onPickerResult(result)
    }

    /** The font file picked for the font picker's Add font (any file: the importer refuses one that is no font). */
    val fontFileLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { fontPicker.importFont(it) } }

    /** The account and the serial format that the live preview is built with (read from Java). */
    @JvmField val appStateFlow: Lazy<Account2> = inject()

    @JvmField val fontSource: Lazy<SerialTypeMarker> = inject()

    /** The editor's state as its Java click handlers read it: the screen model its sheets go to. */
    @JvmField val themeStateLazy: Lazy<ThemeEditorState> = lazy { ThemeEditorState(getKoin().get<ReportSink>()) }

    /**
     * Asks for the storage permission that reading the current wallpaper needs; a grant runs the
     * apply that was waiting for it.
     */
    private val storagePermissionRequest: RequestLauncherImpl = RequestLauncherImpl(
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) storagePermissionRequest.pendingCallback?.invoke()
        },
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    @JvmField val permissionHelper: Lazy<PermissionHelper> = lazy { PermissionHelper(storagePermissionRequest) }

    /**
     * Runs again when the fragment is re-created, so the source is written again from the same
     * arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedElementEnterTransition = Fade()

        val arguments = requireArguments()
        // API 33 and newer have the typed getParcelable; older releases use the deprecated untyped
        // one, cast to WallpaperSource.
        val source = if (ApiLevels.IS_TIRAMISU_OR_NEWER) {
            arguments.getParcelable("arg_wallpaper_source", WallpaperSource::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<android.os.Parcelable>("arg_wallpaper_source") as WallpaperSource?
        }
        // Without the argument, creation fails here with an IllegalArgumentException carrying this
        // message.
        requireNotNull(source) { "missing WallpaperSource argument" }

        // Stored in the view model's state holder under "state_wallpaper_source", next to keys
        // such as "state_draft_theme_id" that applyTheme reads.
        viewModel.stateHolder["state_wallpaper_source"] = source
    }

    /**
     * Coroutines here are cancelled when the view is destroyed; calling it while there is no view
     * throws, because viewLifecycleOwner has none then.
     */
    fun viewLifecycleScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

    override fun onWallpaperChanged(enabled: Boolean) {
    }

    override fun onFocusChanged() {
        presenter?.refreshCards()
    }

    override fun onThemeChanged() {
        presenter?.refreshCards()
    }

    /**
     * The presenter present at the time of the call reloads its cards in its own scope, so the
     * fragment's scopes do not bound that reload.
     */
    override fun onContentChanged() {
        presenter?.let { currentPresenter ->
            currentPresenter.scope.launch {
                currentPresenter.reloadCards()
            }
        }
    }

    override fun onDismiss() {
    }

    override fun onStateChanged() {
    }

    override fun onAppliedChanged(source: ThemeChangeSource) {
    }

    /**
     * Listeners are registered only while resumed, and onPause removes each one again, so no
     * change reaches a paused editor.
     */
    override fun onResume() {
        super.onResume()
        preferences.registerOnSharedPreferenceChangeListener(this)
        themeChangeSource.listeners.add(this)
        focusChangeSource.listeners.add(this)
        iconChangeSource.listeners.add(this)
        // Tablets (the is_tablet resource) may rotate; any other device is held in the orientation
        // it had when the editor resumed.
        requireActivity().requestedOrientation =
            if (resources.getBoolean(R.bool.is_tablet)) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
            }
    }

    override fun onPause() {
        super.onPause()
        preferences.unregisterOnSharedPreferenceChangeListener(this)
        themeChangeSource.listeners.remove(this)
        focusChangeSource.listeners.remove(this)
        iconChangeSource.listeners.remove(this)
        // Releases the lock so that the next screen is not held in this orientation.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter = null
    }

    /**
     * Only three keys are handled; any other key, or a null key, changes nothing.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        when (key) {
            "dralalio.launcher.key.ICON_SIZE_PERCENTAGE" -> {
                presenter?.run {
                    // Re-reads the size from iconSizes instead of from the changed preference
                    // itself.
                    desktop.setIconSize(iconSizes.iconSize())
                }
            }

            "dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME" -> {
                presenter?.run {
                    val scrollbar = desktop.scrollbar
                    // The scrollbar is on exactly when the hide setting is off.
                    scrollbar.isEnabled = !desktop.settings.hideScrollbar.get()
                    // Forces a redraw so the change shows without waiting for another layout pass.
                    scrollbar.view.invalidate()
                }
            }

            "dralalio.launcher.key.HIDE_DESKTOP_LABELS" -> {
                presenter?.run {
                    // Reads the flag with false as the default, so a removed key shows labels
                    // again.
                    desktop.setLabelsHidden(
                        preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false)
                    )
                }
            }
        }
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        val guideTop = root.findViewById<Guideline>(R.id.guideline_top)
        val guideBottom = root.findViewById<Guideline>(R.id.guideline_bottom)
        val cropTargetDummy = root.findViewById<View>(R.id.wallpaper_crop_target_dummy)
        val wallpaperView = root.findViewById<WallpaperCropView>(R.id.wallpaper_view)
        val previewContainer = root.findViewById<ViewGroup>(R.id.preview_container)
        val backButton = root.findViewById<MaterialButton>(R.id.button_back)
        val applyButton = root.findViewById<MaterialButton>(R.id.button_apply)
        val loadingView = root.findViewById<LoadingAnimationView>(R.id.loading_animation_view)
        val wallpaperHintChip = root.findViewById<Chip>(R.id.wallpaper_hint)
        val actionsToolbarView = root.findViewById<FloatingToolbarLayout>(R.id.actions_toolbar)

        val iconPackButton = actionsToolbarView.findViewById<MaterialButton>(R.id.button_icon_pack)
        val atAGlanceStyleButton = actionsToolbarView.findViewById<MaterialButton>(R.id.button_at_a_glance_style)
        val selectFontButton = actionsToolbarView.findViewById<MaterialButton>(R.id.button_fonts)
        val themeColorButton = actionsToolbarView.findViewById<MaterialButton>(R.id.button_theme_color)
        val globalSettingsButton = actionsToolbarView.findViewById<MaterialButton>(R.id.button_global_settings)

        val toolbarButtons = listOf(
            iconPackButton,
            atAGlanceStyleButton,
            selectFontButton,
            themeColorButton,
            globalSettingsButton
        )
        // Each toolbar button's content description is also its long-press tooltip.
        toolbarButtons.forEach { button ->
            TooltipCompat.setTooltipText(button, button.contentDescription)
        }

        val context = root.context
        // The usable screen size drives three things below: the crop target's aspect ratio, the
        // preview's full size and the preview's scale.
        val metrics = requireActivity().getUsableScreenMetrics()
        val widthPx = metrics.width
        val heightPx = metrics.height

        // The top and bottom guidelines move inward by the system bar insets. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            guideTop.setGuidelineBegin(systemBars.top)
            guideBottom.setGuidelineEnd(systemBars.bottom)
            insets
        }

        // Give the crop target the aspect ratio of the usable screen area.
        val layoutParams = cropTargetDummy.layoutParams as ConstraintLayout.LayoutParams
        // The ratio is the usable screen's width to height, for example "1080:2280", so the crop
        // matches what the home screen shows.
        layoutParams.dimensionRatio = "$widthPx:$heightPx"
        cropTargetDummy.layoutParams = layoutParams

        // The preview keeps the full screen size and is scaled to the target's width: a 540 px
        // wide target on a 1080 px screen gives 0.5. Every layout change of the target recomputes
        // this and passes the target to the crop view again.
        cropTargetDummy.addOnLayoutChangeListener { target, _, _, _, _, _, _, _, _ ->
            val scale = target.width.toFloat() / metrics.width
            previewContainer.scaleX = scale
            previewContainer.scaleY = scale
            wallpaperView.setCropTarget(target, root)
        }

        wallpaperView.setBackdropOverlayAlpha(0.45f)

        wallpaperView.cornerRadius = context.resources.getDimensionPixelSize(R.dimen.corner_radius_large).toFloat()

        // Size the preview container like the usable screen area.
        val previewParams = previewContainer.layoutParams as ConstraintLayout.LayoutParams
        // Laid out at full screen size, so the preview's contents size themselves as on the real
        // home screen, and the scale above shrinks the whole container.
        previewParams.width = widthPx
        previewParams.height = heightPx
        previewContainer.layoutParams = previewParams

        // Both flows skip nulls, so every collector below waits for the first loaded value.
        val wallpaper = viewModel.wallpaper.filterNotNull()
        val palette = viewModel.palette.filterNotNull()

        // The dimmed backdrop around the crop is drawn except when an existing theme is edited,
        // which keeps its wallpaper.
        viewModel.mode
            .onEach { mode -> wallpaperView.setShouldDrawBackdrop(mode !is EditingExistingTheme) }
            .launchIn(viewLifecycleScope())
        // Suspends until the first wallpaper, shows the toolbar once, and then ends.
        viewLifecycleScope().launch {
            wallpaper.first()
            actionsToolbarView.isVisible = true
        }
        wallpaper
            .onEach { bitmap -> wallpaperView.setWallpaper(bitmap) }
            .launchIn(viewLifecycleScope())
        // Each palette re-enables the crop view, back, apply, the hint and the toolbar. That is
        // also how controls come back when an apply fails before a wallpaper has loaded.
        palette
            .onEach {
                loadingView.stopAnimation()
                wallpaperView.isEnabled = true
                backButton.isEnabled = true
                applyButton.isEnabled = true
                wallpaperHintChip.isVisible = true
                toolbarButtons.forEach { button -> button.isEnabled = true }
            }
            .launchIn(viewLifecycleScope())
        viewModel.hint
            .onEach { showHint -> wallpaperHintChip.isVisible = showHint }
            .launchIn(viewLifecycleScope())

        // The home preview is built (again for another text mode) in the theme's colours, and in
        // the text mode that the edited wallpaper asks for; the flow below feeds it the wallpaper and accent.
        combine(
            combine(themeManager.themePalette, themeManager.paletteFlow.liveData, SettingsLambda(3, null) as suspend (ColorPalette, AnyconsPalettes) -> ColorData),
            palette.map { if (it.usesDarkText(themeManager.textThemeModeStrategy)) TextThemeMode.DARK else TextThemeMode.LIGHT },
            NotificationSettingsAction(this, previewContainer, null, 1) as suspend (ColorData, TextThemeMode) -> Any?,
        ).launchIn(viewLifecycleScope())

        // Paired and filtered with distinctUntilChanged, so the preview is not rebuilt for an
        // equal wallpaper and accent.
        val previewInput = combine(wallpaper, viewModel.accentColor) { currentWallpaper, accentColor ->
            currentWallpaper to accentColor
        }.distinctUntilChanged()
        // Any new palette, wallpaper or accent rebuilds the preview through the presenter. The
        // container is invalidated even while there is no presenter.
        combine(palette, previewInput) { currentPalette, (currentWallpaper, accentColor) ->
            presenter?.updatePreview(currentPalette, currentWallpaper, accentColor)
            previewContainer.invalidate()
        }.launchIn(viewLifecycleScope())

        // Back gives up the edit: the result says that no wallpaper was applied.
        backButton.setOnClickListener {
            sendApplyResult(false)
        }

        applyButton.setOnClickListener {
            startApply(applyButton, wallpaperView, wallpaperHintChip, this, loadingView)
        }

        wallpaperView.setOnInteractionStateChangedListener(ChipGroupHolder(1, wallpaperHintChip, previewContainer))

        iconPackButton.setOnClickListener { iconPackPicker.show() }
        atAGlanceStyleButton.setOnClickListener { viewModel.openAtAGlanceStyles() }
        selectFontButton.setOnClickListener { fontPicker.show() }
        themeColorButton.setOnClickListener { themeColorPicker.show() }
        globalSettingsButton.setOnClickListener { viewModel.openGlobalSettings() }

        // Started after all collectors above are in place, and cancelled with the view.
        viewLifecycleScope().launch {
            viewModel.loadWallpaper()
        }

        // Bound to the view's lifecycle, so the callback goes away with the view; system back then
        // behaves like the back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    sendApplyResult(false)
                }
            }
        )
    }

    /** False when applying failed (the error shown): the editor stays open. */
    private suspend fun applyTheme(
        wallpaperView: WallpaperCropView,
        loadingView: LoadingAnimationView
    ): Boolean {
        // Every early return below stops this animation itself before showing its error.
        loadingView.startAnimation()

        // Editing an existing theme keeps the current wallpaper.
        if (viewModel.mode.value !is EditingExistingTheme) {
            val source = wallpaperView.bitmap
            // With no bitmap loaded, there is nothing to crop, and the apply fails with the error
            // below.
            val cropped = if (source == null) {
                null
            } else {
                // Interaction is turned off before the crop runs on the Default dispatcher, so the
                // crop area cannot move during it.
                wallpaperView.setInteractive(false)
                withContext(Dispatchers.Default) {
                    wallpaperView.cropBitmap(source)
                }
            }
            if (cropped == null) {
                loadingView.stopAnimation()
                errorHandler.showError(null, IllegalStateException("Failed to apply wallpaper"))
                return false
            }

            // The cropped bitmap is recycled whether or not the save succeeded, because nothing
            // after the save uses it.
            val saveResult = viewModel.saveWallpaper(cropped)
            cropped.recycle()
            saveResult.exceptionOrNull()?.let { error ->
                loadingView.stopAnimation()
                errorHandler.showError(null, error as WallpaperException)
                return false
            }

            (requireActivity() as ThemeEditorActivity).isApplyingWallpaper = true
            // Applies the saved wallpaper to both targets, after the activity has been marked as
            // applying a wallpaper.
            viewModel.applyWallpaper(WallpaperTarget.BOTH).exceptionOrNull()?.let { error ->
                loadingView.stopAnimation()
                errorHandler.showError(null, error as WallpaperException)
                return false
            }
        }

        // The wallpaper colour is set only when a palette exists. The accent colour is set in
        // every case.
        viewModel.palette.value?.let { currentPalette ->
            themeManager.setWallpaperColor(currentPalette.color, true)
        }
        themeManager.setAccentColor(viewModel.accentColor.value, true)
        loadingView.stopAnimation()

        // A missing theme and a failed theme lookup both give null here, and so both reach the
        // non-fatal report below.
        val currentTheme = viewModel.themeRepository.currentTheme.value?.getOrNull()
        if (currentTheme != null) {
            // The applied colour is the edited theme's: its row keeps it, which Your themes applies again.
            currentTheme.live.state.value = currentTheme.live.state.value.copy(customFontSize = ColorRequest(viewModel.accentColor.value.color))
            // Saved on the IO dispatcher so the repository write stays off the main thread.
            withContext(Dispatchers.IO) { getKoin().get<ThemeRepository>().saveTheme(currentTheme) }
            val themeId = currentTheme.id
            // An edit logs "user_theme_edited". A new theme logs "user_theme_created" only when
            // its id equals the draft id in the state holder; otherwise the mismatch is reported
            // and nothing is logged.
            if (viewModel.mode.value is EditingExistingTheme) {
                viewModel.analytics.logThemeEvent("user_theme_edited", currentTheme)
            } else {
                val draftThemeId = viewModel.stateHolder.get<String>("state_draft_theme_id")
                if (themeId != draftThemeId) {
                    reportNonFatal(IllegalStateException("Current theme ($themeId) does not match draft theme ($draftThemeId)"))
                } else {
                    viewModel.analytics.logThemeEvent("user_theme_created", currentTheme)
                }
            }
        } else {
            reportNonFatal(IllegalStateException("Theme was edited but there is no current theme"))
        }

        // These steps run even when there was no current theme, so the apply still counts as done
        // and the editor closes.
        themeSettings.hasEditedTheme.set(true)
        themeAppliedNotifier.notifyThemeApplied()
        sendApplyResult(true)
        return true
    }

    /**
     * Posts the flag under "hasAppliedWallpaper" with request key "themeEditor" and pops this
     * fragment. applyTheme passes true in both modes, including edits that keep the current
     * wallpaper.
     */
    fun sendApplyResult(hasAppliedWallpaper: Boolean) {
        val result = Bundle()
        result.putBoolean("hasAppliedWallpaper", hasAppliedWallpaper)
        setFragmentResult("themeEditor", result)
        parentFragmentManager.popBackStack()
    }

    companion object {

        /**
         * Dimming fades to 25% alpha in 250 ms; undimming returns to full alpha more slowly, in
         * 1250 ms.
         */
        fun dimView(view: View, dimmed: Boolean) {
            view.animate()
                .alpha(if (dimmed) 0.25f else 1.0f)
                .setDuration(if (dimmed) 250L else 1250L)
                .setInterpolator(if (dimmed) FastInterpolators.DECELERATE else SlowInterpolators.DECELERATE)
                .start()
        }

        /**
         * Called from the apply button. It locks the controls and hides the hint before the apply
         * coroutine starts, so a second tap cannot start another apply while one runs.
         */
        @JvmStatic
        fun startApply(
            applyButton: MaterialButton,
            wallpaperView: WallpaperCropView,
            wallpaperHintChip: Chip,
            fragment: ThemeEditorFragment,
            loadingView: LoadingAnimationView
        ) {
            applyButton.isEnabled = false
            wallpaperView.isEnabled = false
            wallpaperView.setShouldDrawBackdrop(false)
            // The hint fades out over 250 ms and is then set to GONE, so it takes no space and no
            // touches.
            wallpaperHintChip.animate()
                .alpha(0.0f)
                .setInterpolator(FastInterpolators.ACCELERATE)
                .setDuration(250L)
                .withEndAction { wallpaperHintChip.visibility = View.GONE }
            // Runs in the view's scope, so leaving the editor during an apply cancels the apply. A
            // successful apply has already popped the fragment, so nothing is re-enabled then.
            fragment.viewLifecycleScope().launch {
                // A failed apply of the loaded wallpaper gives the controls back, so that the user
                // can apply again; before the wallpaper has loaded, its palette gives them back.
                if (!fragment.applyTheme(wallpaperView, loadingView) && wallpaperView.bitmap != null) {
                    applyButton.isEnabled = true
                    wallpaperView.isEnabled = true
                }
            }
        }
    }
}
