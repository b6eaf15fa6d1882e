/*
 * Shows a horizontally scrolling, snapping list of theme previews and lets the user apply or
 * delete the one centred on screen. onCreate builds the views, wires the rubber-band layout
 * manager, snap helper and preview adapter, then either loads predefined or user themes chosen by
 * the launching intent or, when themes are locked, disables the apply button and shows a notice.
 * Apply and delete both start from the snapped view holder's adapter position. Applying resolves a
 * Theme, applies wallpaper, font and icon pack in that order, waits for the theme manager's change
 * callback, writes scale, accent, night mode, label, icon and widget settings, then returns home.
 * The centred position survives recreation through the view model, and restoring it waits on
 * previewOffset.
 */
package dralalio.launcher.themes

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.screen.CustomExtendedFab
import dralalio.launcher.theming.wallpaper.WallpaperApplier
import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.ui.RubberBandListLayoutManager
import app.launcher.AccentColor
import app.launcher.Analytics
import app.launcher.ActionRunner
import app.launcher.BaseActivity
import app.launcher.BlockedApplyState
import app.launcher.CaseLambda
import app.launcher.CurrentThemeStore
import app.launcher.DarkScheme
import app.launcher.DialogResult
import app.launcher.DialogScope
import app.launcher.DownloadableFont
import app.launcher.ErrorHandler
import app.launcher.ErrorReporter
import app.launcher.FeatureFlags
import app.launcher.FileFont
import dralalio.launcher.text.FontManager
import app.launcher.FontSpec
import app.launcher.IconPackApplier
import app.launcher.IconPackRef
import app.launcher.LauncherEvents
import app.launcher.LightScheme
import app.launcher.LockedFeatureNotice
import app.launcher.MissingAppBlock
import app.launcher.NotSupportedBlock
import app.launcher.OutdatedBlock
import app.launcher.PremiumBlock
import app.launcher.PreviewCache
import app.launcher.PreviewLayoutConfig
import app.launcher.PreviewLayoutListener
import app.launcher.PreviewSize
import app.launcher.PreviewSizes
import app.launcher.RubberBandEdgeEffectFactory
import app.launcher.RubberBandScroller
import app.launcher.Screen
import app.launcher.ScreenTracker
import app.launcher.SourceThemeId
import app.launcher.SystemFont
import app.launcher.Theme
import app.launcher.ThemeApplyTracker
import app.launcher.ThemeBackgroundDrawable
import app.launcher.ThemeBlockedDialog
import app.launcher.ThemeCache
import app.launcher.ThemeChangeCallback
import app.launcher.ThemeEventLogger
import app.launcher.ThemeFactory
import app.launcher.ThemeItem
import app.launcher.ThemeItemAnimator
import app.launcher.ThemeListProvider
import app.launcher.ThemeOrigin
import app.launcher.ThemePreviewAdapter
import app.launcher.ThemePreviewDependencies
import app.launcher.ThemePreviewPresenter
import app.launcher.ThemeSnapHelper
import app.launcher.ThemePreviewAdapter.Holder as ThemeViewHolder
import app.launcher.ThemeWallpaper
import app.launcher.WallpaperSpec
import app.launcher.ThemesCallback
import app.launcher.ThemesLockCallback
import app.launcher.ThemesScrollListener
import app.launcher.ThemesViewModel
import app.launcher.ViewRenderer
import app.launcher.UpgradePrompt
import app.launcher.UserThemeRepository
import app.launcher.DisplayScaleSetting
import app.launcher.WallpaperTarget
import app.launcher.WidgetConfigStore
import app.launcher.WidgetConfiguration
import app.launcher.WidgetRefresher
import app.launcher.awaitDialogResult
import app.launcher.getValue
import app.launcher.reportFailure
import app.launcher.showDialog
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

internal class ThemesActivity : BaseActivity() {
	override fun getScreenType() = Screen.THEMES
	override fun isTrackable() = true
	override fun getContentContainer(): ViewGroup = rootView

	val themeListProvider: ThemeListProvider by inject()
	val userThemeRepository: UserThemeRepository by inject()
	val currentThemeStore: CurrentThemeStore by inject()
	val previewLayoutConfig: PreviewLayoutConfig by inject()
	val previewDependencies: ThemePreviewDependencies by inject()
	val displayScaleSetting: DisplayScaleSetting by inject()
	val featureFlags: FeatureFlags by inject()
	val lockedFeatureNotice: LockedFeatureNotice by inject()
	val previewCache: PreviewCache by inject()
	val widgetConfigStore: WidgetConfigStore by inject()
	val widgetRefresher: WidgetRefresher by inject()
	val fontManager: FontManager by inject()
	val iconPackApplier: IconPackApplier by inject()
	val triggerRegistry: ViewRenderer by inject()
	val upgradePrompt: UpgradePrompt by inject()
	val themeApplyTracker: ThemeApplyTracker by inject()
	val errorHandler: ErrorHandler by inject()
	val wallpaperApplier: WallpaperApplier by inject()
	val themeEventLogger: ThemeEventLogger by inject()
	val dialogHost: DialogScope by inject()
	val launcherEvents: LauncherEvents by inject()

	val viewModel: ThemesViewModel by viewModels()

	/**
	 * Read through a lambda by the item animator on each call, so the animator sees later writes
	 * and not the initial -1.
	 */
	var currentPosition = -1
	/**
	 * Set at the start of applyTheme and cleared on each exit path: the failure return,
	 * cancellation through the job completion handler, and the normal end.
	 */
	var isApplyingTheme = false

	// Completed with the scroll offset once the preview has been laid out
	val previewOffset = CompletableDeferred<Int>()

	val themeTrigger = triggerRegistry.render(2, ThemesCallback(24))
	val interpolator = AccelerateDecelerateInterpolator()
	val scrollListener = ThemesScrollListener(this)

	/**
	 * Holds only the user theme from the store's state and drops repeated values. Eagerly shared
	 * in lifecycleScope from construction and starts at null. canDeleteTheme compares against it
	 * so the user theme that is currently applied cannot be deleted.
	 */
	val currentUserTheme: Theme? by currentThemeStore.themeState
		.map { state -> state.userTheme }
		.distinctUntilChanged()
		.stateIn(lifecycleScope, SharingStarted.Eagerly, null)

	lateinit var rootView: ConstraintLayout
	lateinit var topGuideline: Guideline
	lateinit var bottomGuideline: Guideline
	lateinit var backButton: MaterialButton
	lateinit var deleteButton: MaterialButton
	lateinit var applyButton: CustomExtendedFab
	lateinit var backgroundTintView: View
	lateinit var themePreviewDummy: View
	lateinit var clickableZonesView: ClickScrollView
	lateinit var rubberBandLayout: RubberBandLayout
	lateinit var recyclerView: RecyclerView

	lateinit var snapHelper: ThemeSnapHelper
	lateinit var themeAdapter: ThemePreviewAdapter
	lateinit var previewPresenter: ThemePreviewPresenter
	lateinit var previewSize: PreviewSize

	// ── Lifecycle ─────────────────────────────────────────────────────────────

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The black or default style is chosen before setContentView so the inflated views pick it
		// up; the overlay is forced over it.
		setTheme(if (themeManager.settings.current.useBlackBackground) {
			R.style.DefaultTheme_Black
		} else {
			R.style.DefaultTheme
		})
		theme.applyStyle(R.style.ThemeOverlay_SystemBars_Transparent_DarkBackground, true)
		// Content is drawn under the system bars; the insets listener below moves the guidelines
		// to keep controls clear of them.
		WindowCompat.setDecorFitsSystemWindows(window, false)

		setContentView(R.layout.themes_activity)

		rootView = findViewById(R.id.root_view)
		topGuideline = findViewById(R.id.guideline_top)
		bottomGuideline = findViewById(R.id.guideline_bottom)
		backgroundTintView = findViewById(R.id.background_tint_view)
		themePreviewDummy = findViewById(R.id.theme_preview_dummy)
		clickableZonesView = findViewById(R.id.clickable_zones_view)
		rubberBandLayout = findViewById(R.id.rubber_band_layout)
		recyclerView = findViewById(R.id.recycler_view)
		backButton = findViewById(R.id.button_back)
		deleteButton = findViewById(R.id.button_delete)
		applyButton = findViewById(R.id.button_apply)

		// Computed once; its width, height and corner radius size the preview dummy and feed its
		// layout listener.
		previewSize = PreviewSizes.calculate(this)

		get<ScreenTracker>().attach(this)

		// The top guideline starts at the status bar inset and the bottom one ends at the
		// navigation bar inset. The insets are returned unconsumed so child views still receive
		// them.
		ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
			val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
			topGuideline.setGuidelineBegin(systemBars.top)
			bottomGuideline.setGuidelineEnd(systemBars.bottom)
			insets
		}

		recyclerView.setHasFixedSize(true)
		recyclerView.setItemViewCacheSize(4)

		// Horizontal list whose scroller and edge effect factory both drive the same rubber band
		// layout, so dragging and overscroll share one stretch effect.
		recyclerView.layoutManager =
			RubberBandListLayoutManager(
				recyclerView.context,
				RubberBandScroller(rubberBandLayout),
				RecyclerView.HORIZONTAL
			)
		recyclerView.edgeEffectFactory = RubberBandEdgeEffectFactory(rubberBandLayout)

		backButton.setOnClickListener { finish() }
		// Both actions run in lifecycleScope, so closing the screen cancels them; applyTheme
		// relies on that cancellation to reset its flags and listener.
		deleteButton.setOnClickListener { lifecycleScope.launch { deleteSelectedTheme() } }
		applyButton.setOnClickListener { lifecycleScope.launch { applySelectedTheme() } }
		backgroundTintView.background = ThemeBackgroundDrawable(this)

		snapHelper = ThemeSnapHelper(this)

		snapHelper.attachToRecyclerView(recyclerView)

		// The clickable zones view gets the list and the snap helper, and its own scroll listener
		// is registered alongside the activity's listener.
		clickableZonesView.recyclerView = recyclerView
		clickableZonesView.snapHelper = snapHelper
		recyclerView.addOnScrollListener(clickableZonesView.scrollListener)

		recyclerView.addOnScrollListener(scrollListener)
		recyclerView.setItemAnimator(ThemeItemAnimator { currentPosition })

		val layoutConfig = previewLayoutConfig

		// Preview maker
		previewPresenter = ThemePreviewPresenter(
			previewCache,
			layoutConfig.iconRenderer,
			layoutConfig.wallpaperRenderer,
			layoutConfig.fontResolver,
			layoutConfig.widgetRenderer
		)

		val adapterDeps = previewDependencies
		// handleBlockedApplyState is passed as a function reference so the adapter can report
		// items that cannot be applied with the same dialogs used by the apply button.
		themeAdapter = ThemePreviewAdapter(
			lifecycleScope,
			layoutInflater,
			previewPresenter,
			::handleBlockedApplyState,
			adapterDeps.iconSizeController,
			adapterDeps.wallpaperManager,
			adapterDeps.themeRepository,
			adapterDeps.iconPackManager,
			adapterDeps.themeExporter,
			adapterDeps.coroutineDispatcher,
			adapterDeps.customPalettesScreen,
			adapterDeps.settingsStore,
			adapterDeps.bitmapManager,
			adapterDeps.shakeDetector,
			adapterDeps.initWeatherManagerUseCase,
			adapterDeps.replaceWeatherManagerUseCase,
			adapterDeps.getUseNewThemeEngine,
			adapterDeps.getIncludeDefaultPaletteUseCase
		)

		recyclerView.adapter = themeAdapter

		// When themes are locked nothing is loaded, so the list stays empty and the apply button
		// is made non-interactive.
		if (!featureFlags.themesLocked) {
			val args = Arguments.fromIntent(intent)

			lifecycleScope.launch {
				loadThemes(args)
			}

		} else {
			applyButton.setState(1, null)
			applyButton.isInteractive = false

			lockedFeatureNotice.show(Screen.THEMES, ThemesLockCallback(11, this))
		}

		val width = previewSize.width
		val height = previewSize.height
		val cornerRadius = previewSize.cornerRadius

		val layoutParams = themePreviewDummy.layoutParams as ConstraintLayout.LayoutParams
		// Sets a ConstraintLayout ratio string from the preview size; for a width of 9 and height
		// of 16 it becomes "9:16". Reassigning the params makes the view lay out again with the
		// new ratio.
		layoutParams.dimensionRatio = "$width:$height"
		themePreviewDummy.layoutParams = layoutParams

		themePreviewDummy.addOnLayoutChangeListener(
			PreviewLayoutListener(width, height, this, cornerRadius)
		)

		// Tablets follow the device orientation; other devices ignore the sensor and keep the
		// default orientation.
		requestedOrientation = if (resources.getBoolean(R.bool.is_tablet)) {
			ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
		} else {
			ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
		}

	}

	/**
	 * Saves the snapped position so loadThemes can restore it after recreation. It stores
	 * NO_POSITION when there is no layout manager or no snapped view, and that matches the -1 that
	 * loadThemes treats as "nothing saved". It then unregisters the presenter from its settings
	 * source and clears the icon cache.
	 */
	override fun onDestroy() {
		super.onDestroy()
		val state = viewModel
		val layoutManager = recyclerView.layoutManager
		val centerView = layoutManager?.let { snapHelper.findSnapView(it) }

		state.lastPosition = if (layoutManager != null && centerView != null) {
			layoutManager.getPosition(centerView)
		} else {
			RecyclerView.NO_POSITION
		}

		previewPresenter.settingsSource.listeners.remove(previewPresenter)
		previewPresenter.renderer.iconLoader.cache.clear()
	}

	// ── Theme actions ─────────────────────────────────────────────────────────

	private suspend fun applySelectedTheme() {
		val layoutManager = recyclerView.layoutManager as LinearLayoutManager
		// Returns without acting when no view is snapped or the holder has no adapter position,
		// for example while an item is being removed.
		val snapView = snapHelper.findSnapView(layoutManager) ?: return
		val holder = recyclerView.getChildViewHolder(snapView) as ThemeViewHolder
		val position = holder.bindingAdapterPosition
		if (position == RecyclerView.NO_POSITION) return

		val item = themeAdapter.items[position]
		val applyState = item.applyState
		// Blocked items never reach applyTheme; the user gets the matching dialog or upgrade
		// prompt instead.
		if (applyState is BlockedApplyState) {
			handleBlockedApplyState(applyState)
			return
		}

		// Block touches while the theme is being applied
		recyclerView.setOnTouchListener { _, _ -> true }
		recyclerView.smoothScrollToPosition(position)
		holder.loadingIndicator.show()
		applyTheme(item)
		holder.loadingIndicator.hide()
		recyclerView.setOnTouchListener(null)
	}

	/** Applies the snapped theme; the Java frame ThemesActivityContinuation re-enters it by this name. */
	suspend fun switchTheme(@Suppress("UNUSED_PARAMETER") item: Any?) = applySelectedTheme()

	/** Deletes the snapped theme; ThemesSuspendContinuation (Java) re-enters it through the static deleteTheme. */
	internal suspend fun deleteTheme() = deleteSelectedTheme()

	/**
	 * Uses the same snapped-position lookup as apply. It needs a deletable item and a POSITIVE
	 * answer from the confirmation dialog before deleting anything.
	 */
	private suspend fun deleteSelectedTheme() {
		val layoutManager = recyclerView.layoutManager as LinearLayoutManager
		val snapView = snapHelper.findSnapView(layoutManager) ?: return
		val position = (recyclerView.getChildViewHolder(snapView) as ThemeViewHolder).bindingAdapterPosition
		if (position == RecyclerView.NO_POSITION) return

		val item = themeAdapter.items[position]
		if (!canDeleteTheme(item)) return

		if (awaitDialogResult(dialogHost, ThemesCallback(25)) != DialogResult.POSITIVE) return

		// Fetched before deletion so the event logger still has the theme afterwards; a null here
		// is only reported and does not stop the delete.
		val theme = userThemeRepository.getTheme(item.id).getOrNull()
		userThemeRepository.deleteTheme(item.id)
			.onSuccess {
				// The list item is removed only after the repository confirms the delete; failures
				// go to the error handler and leave the list unchanged.
				themeAdapter.items.removeAt(position)
				if (theme != null) {
					themeEventLogger.logThemeEvent("user_theme_deleted", theme)
				} else {
					ErrorReporter.report(IllegalStateException("could not resolve theme before delete"))
				}
			}
			.reportFailure(errorHandler, null)
	}

	/**
	 * The start position comes first from the view model's saved position, then from the index of
	 * the requested theme id, else there is no scroll. For ids a, b, c with "c" requested and
	 * nothing saved, it scrolls to 2. An unknown id gives -1, which takeIf turns into null.
	 * Scrolling suspends until previewOffset is completed.
	 */
	suspend fun loadThemes(args: Arguments) {
		val themes: List<ThemeItem> = when (args.type) {
			Arguments.Type.PREDEFINED -> themeListProvider.loadPredefinedThemes(this)
			Arguments.Type.USER -> themeListProvider.loadUserThemes(this)
		}
		themeAdapter.items.replaceAll(themes)

		val layoutManager = recyclerView.layoutManager
		val position: Int? = if (viewModel.lastPosition != -1) {
			viewModel.lastPosition
		} else if (args.selectedThemeId != null) {
			themes.indexOfFirst { it.id == args.selectedThemeId }.takeIf { it != -1 }
		} else {
			null
		}

		if (position != null && layoutManager is LinearLayoutManager) {
			layoutManager.scrollToPositionWithOffset(position, previewOffset.await())
		}
	}

	/**
	 * resolveTheme must succeed first; it also stores the theme as current before any wallpaper,
	 * font or icon work starts.
	 */
	suspend fun applyTheme(item: ThemeItem) {
		val theme = resolveTheme(item) ?: return

		themeApplyTracker.isApplying = true
		isApplyingTheme = true
		fontManager.setApplying(true)

		val themeChanged = CompletableDeferred<Unit>()
		val listener = ThemeChangeCallback(0, this, themeChanged)
		themeManager.changeListeners.add(listener)
		// The screen closed during the apply (back) cancels it: the flags and the listener are reset as on the failure return.
		currentCoroutineContext()[Job]?.invokeOnCompletion { cause ->
			if (cause != null) {
				themeManager.changeListeners.remove(listener)
				themeApplyTracker.isApplying = false
				isApplyingTheme = false
				fontManager.setApplying(false)
			}
		}

		// The checks short-circuit: a wallpaper failure skips the font and icon pack, and steps
		// that already succeeded stay applied.
		if (!applyWallpaper(item.wallpaper) || !applyFont(item.font) || !iconPackApplier.applyIconPack(item.iconPackId)) {
			themeManager.changeListeners.remove(listener)
			themeApplyTracker.isApplying = false
			isApplyingTheme = false
			fontManager.setApplying(false)
			return
		}

		// Wait for the theme manager to report the change, at most five seconds
		withTimeoutOrNull(5000L) { themeChanged.await() }
		themeManager.changeListeners.remove(listener)

		val settings = item.settings
		val accentColor = item.accentColor
		displayScaleSetting.setScale(settings.scale)
		themeManager.setAccentColor(accentColor, true)
		// A user theme stored with no text mode follows the wallpaper (0).
		val nightMode = if (item.type == ThemeOrigin.USER && settings.mode == null) 0 else when (settings.brightness) {
			ThemeSettings.Brightness.LIGHT -> 1
			ThemeSettings.Brightness.DARK -> 2
		}
		themeManager.setNightMode(nightMode, true)

		// DEFAULT leaves the stored label setting untouched, while icon size and shape are always
		// written; apply() saves them without blocking.
		val editor = preferences().edit()
		when (settings.labelVisibility) {
			ThemeSettings.LabelVisibility.DEFAULT -> {}
			ThemeSettings.LabelVisibility.SHOWN -> editor.putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false)
			ThemeSettings.LabelVisibility.HIDDEN -> editor.putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", true)
		}
		editor.putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", settings.iconSizePercentage)
		editor.putInt("dralalio.launcher.key.ICON_SHAPE", settings.iconShape.id)
		editor.apply()

		applyWidgets(item.widgetConfiguration)

		val styleId = item.styleId
		// The tracker flag is cleared before the style id is stored and listeners are told that
		// applying has ended.
		themeApplyTracker.isApplying = false
		themeApplyTracker.store.preferences.edit()
			.putString("dralalio.launcher.key.sbg36J6Xtn", styleId)
			.apply()
		themeApplyTracker.notifyApplyingChanged(false)

		// Only predefined themes send the analytics event with their item id.
		if (item.type == ThemeOrigin.PREDEFINED) {
			val bundle = Bundle()
			bundle.putString("item_id", item.id)
			Analytics.logEvent("theme_applied", bundle)
		}
		when (item.type) {
			ThemeOrigin.USER -> themeEventLogger.logThemeEvent("user_theme_applied", theme)
			ThemeOrigin.PREDEFINED -> themeEventLogger.logThemeEvent("user_theme_created", theme)
		}

		isApplyingTheme = false
		fontManager.setApplying(false)
		// The cache is cleared and the applied event is emitted before going home, so the home
		// screen sees the new theme.
		ThemeCache.invalidate()
		launcherEvents.themeApplied.emit(true)
		openHome()
		finish()
	}

	/**
	 * User themes come from the repository; a null result becomes a failure through checkNotNull,
	 * gets reported, and yields null. Predefined themes are built from the wallpaper source,
	 * accent colour and a light or dark scheme. Either way the theme is then set as current, and a
	 * failure there also yields null.
	 */
	suspend fun resolveTheme(item: ThemeItem): Theme? {
		val id = item.id
		val theme: Theme = when (item.type) {
			ThemeOrigin.USER -> {
				get<UserThemeRepository>().getTheme(id)
					.mapCatching { checkNotNull(it) { "selected theme could not be retrieved" } }
					.reportFailure(errorHandler, null)
					.getOrElse {
						return null
					}
			}
			ThemeOrigin.PREDEFINED -> {
				// A predefined item whose wallpaper is not a ThemeWallpaper throws
				// IllegalStateException here rather than returning null.
				val wallpaper = checkNotNull(item.wallpaper as? ThemeWallpaper)
				val source = wallpaper.source
				val factory = get<ThemeFactory>()
				val accentColor = AccentColor(item.accentColor)
				val scheme = when (item.settings.brightness) {
					ThemeSettings.Brightness.LIGHT -> LightScheme
					ThemeSettings.Brightness.DARK -> DarkScheme
				}
				factory.createTheme(source, accentColor, scheme, SourceThemeId(id))
					.getOrElse { error ->
						errorHandler.handle(null, error as Exception)
						return null
					}
			}
		}

		return currentThemeStore.setCurrentTheme(theme)
			.reportFailure(errorHandler, null)
			.fold(
				onSuccess = { theme },
				onFailure = { error ->
					error as Exception
					null
				}
			)
	}

	/**
	 * Returns false after handing the error to the handler when the font cannot be resolved.
	 * Otherwise it dispatches on the resolved kind: system resource, downloadable font, or file
	 * with typeface.
	 */
	suspend fun applyFont(font: FontSpec): Boolean {
		val result = previewPresenter.resolveFont(font)
		val resolved = result.getOrElse { error ->
			errorHandler.handle(null, error)
			return false
		}
		when (resolved) {
			is SystemFont -> fontManager.applySystemFont(resolved.resId)
			is DownloadableFont -> fontManager.applyRemoteFont(resolved.font)
			is FileFont -> fontManager.applyFontFile(resolved.file, resolved.typeface)
		}
		return true
	}

	/**
	 * Only user themes can be deleted, and only when they are not the current user theme. When no
	 * user theme is current, every user theme qualifies.
	 */
	fun canDeleteTheme(item: ThemeItem): Boolean {
		if (item.type == ThemeOrigin.USER && item.id != currentUserTheme?.id) {
			return true
		}
		return false
	}

	fun handleBlockedApplyState(state: BlockedApplyState) {
		when (state) {
			is NotSupportedBlock -> showDialog(dialogHost, ThemeBlockedDialog(this, 1))
			is OutdatedBlock -> showDialog(dialogHost, ThemeBlockedDialog(this, 0))
			is PremiumBlock -> upgradePrompt.show(applyButton, 6)
			is MissingAppBlock -> {
				val app = state.app
				// The app name is used as the label, with the package name as the fallback when
				// there is no name.
				val label = app.name ?: app.packageName
				ActionRunner.run(this, CaseLambda(this, label, IconPackRef(app.packageName, app.name), 19))
			}
		}
	}

	/**
	 * Stores and applies the widget configuration, asks for a refresh, then suspends until the
	 * refresher reports idle.
	 */
	suspend fun applyWidgets(config: WidgetConfiguration) {
		widgetConfigStore.apply(config, true)
		widgetRefresher.refresh()
		coroutineScope {
			widgetRefresher.awaitIdle()
		}
	}

	suspend fun applyWallpaper(wallpaper: WallpaperSpec): Boolean {
		// The wallpaper goes to both targets; any error is passed to the error handler, and the
		// success flag is returned for applyTheme's chain of checks.
		val result = wallpaperApplier.applyWallpaper(wallpaper, WallpaperTarget.BOTH)
		val error = result.exceptionOrNull() as WallpaperException?
		if (error != null) {
			errorHandler.handle(null, error)
		}
		return result.isSuccess
	}

	// ── Arguments ────────────────────────────────────────────────────────────

	data class Arguments(
		val type: Type,
		val selectedThemeId: String?
	) {
		enum class Type { PREDEFINED, USER }

		companion object {
			private const val ARG_TYPE = "arg_type"
			private const val ARG_SELECTED_THEME_ID = "arg_selected_theme_id"
			/**
			 * A missing type falls back to PREDEFINED, while an unknown type string makes valueOf
			 * throw IllegalArgumentException. A missing theme id stays null.
			 */
			fun fromIntent(intent: Intent) = Arguments(
				type = intent.getStringExtra(ARG_TYPE)?.let { Type.valueOf(it) } ?: Type.PREDEFINED,
				selectedThemeId = intent.getStringExtra(ARG_SELECTED_THEME_ID)
			)
		}
	}

	// Java reads ThemesActivity.Companion as a ThemesActivityCompanion (its static helpers take it).
	companion object : app.launcher.ThemesActivityCompanion() {
		/** The Java frame ThemesSuspendContinuation re-enters the delete by this static name. */
		@JvmStatic
		suspend fun deleteTheme(activity: ThemesActivity) = activity.deleteTheme()
	}
}
