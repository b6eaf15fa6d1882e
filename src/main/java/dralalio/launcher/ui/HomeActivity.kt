/*
 * Runs the launcher's home screen. onCreate resolves stores and dependencies from Koin, builds the
 * list, search bar, popup, FAB and widget-host controllers, and then wires insets, layout,
 * preference and lifecycle callbacks to them. New window insets, bound changes and configuration
 * changes lead into onInsetsOrHeightChanged, which turns the latest LayoutMetricsImpl values into
 * guideline positions, scrim sizes, scrollbar insets, list padding and metrics-listener calls.
 * handleIntent routes MAIN intents (home presses and close-app animations), VIEW intents (file
 * imports and links) and ALL_APPS intents; it runs from onCreate on a fresh start and from
 * onNewIntent afterwards. Start, stop and focus times are written into HomeButtonHandler so that
 * home-press handling can debounce, and onDestroy detaches the list, favorites tracker, widget
 * host and listeners that onCreate attached.
 */
package dralalio.launcher.ui

import android.app.ActivityOptions
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launcher.ActionLauncher
import app.launcher.ActivityOptionsUtils
import app.launcher.ActivityRegistry
import app.launcher.ActivityRegistryImpl
import app.launcher.ActivityServicesImpl
import app.launcher.BaseActivity
import app.launcher.LauncherTaskLambda
import app.launcher.AppEvents
import app.launcher.AppListStore
import app.launcher.AppsRepositoryImpl
import app.launcher.BackgroundTask
import app.launcher.BackupViewModel
import app.launcher.BadgeStore
import app.launcher.CalendarStore
import app.launcher.CloseAppAnimationSettings
import app.launcher.ClosingAppIntents
import app.launcher.LauncherCoroutine
import app.launcher.ContactStore
import app.launcher.ContextUtils
import app.launcher.CoordinatorProvider
import app.launcher.DebugLog
import app.launcher.DeviceFeatures
import app.launcher.DeviceInfo
import app.launcher.DialogRequests
import app.launcher.Dimens
import app.launcher.Extensions
import app.launcher.FabAppearance
import app.launcher.FabClickListener
import app.launcher.FabLongClickListener
import app.launcher.FabStyleCallback
import app.launcher.FavoritesBoundsTracker
import app.launcher.FavoritesSourceImpl
import app.launcher.FileImporter
import app.launcher.CompatSupport
import app.launcher.ForwardingObserver
import app.launcher.FragmentCoordinatorBinding
import app.launcher.FunctionObserver
import app.launcher.GestureBackdropView
import app.launcher.GestureTouchListener
import app.launcher.HomeActivityCallback
import app.launcher.HomeCompanion
import app.launcher.HomeGridController
import app.launcher.HostState
import app.launcher.LauncherHost
import app.launcher.LauncherStateHolder
import app.launcher.HomeButtonCallback
import app.launcher.HomeButtonDependencies
import app.launcher.HomeButtonHandler
import app.launcher.HomeListController
import app.launcher.HomeListDependencies
import app.launcher.HomeRefresher
import app.launcher.HomeTask
import app.launcher.ImportTask
import app.launcher.LauncherWidgetHost
import app.launcher.LayoutDirectionFlags
import app.launcher.LayoutMetrics
import app.launcher.LayoutMetricsImpl
import app.launcher.LazyInitializer
import app.launcher.MediaSessionStore
import app.launcher.MenuPopup
import app.launcher.NotificationStore
import app.launcher.OnboardingDependencies
import app.launcher.OnboardingHint
import app.launcher.PackageChangeReceiver
import app.launcher.Page
import app.launcher.PageChangeCallback
import app.launcher.PageVisibilityTracker
import app.launcher.PageVisibilityTrackerImpl
import app.launcher.PopupController
import app.launcher.PopupDependencies
import app.launcher.PopupStackImpl
import app.launcher.PostedAction
import app.launcher.MessagingAppTask
import app.launcher.PromptManager
import app.launcher.PromptManagerImpl
import app.launcher.PromptTask
import app.launcher.ReferenceFilter
import app.launcher.RefreshTask
import app.launcher.ScrapHeap
import app.launcher.ScreenType
import app.launcher.ScrimDrawables
import app.launcher.SearchBarController
import app.launcher.SearchBarDependencies
import app.launcher.SelectionState
import app.launcher.ShortcutStore
import app.launcher.StoreLauncher
import app.launcher.StoreLauncherImpl
import app.launcher.SuggestionStore
import app.launcher.SystemBarState
import app.launcher.SystemBarStateListener
import app.launcher.SystemBarStateManager
import app.launcher.SystemBarStateManagerImpl
import app.launcher.TargetCallback
import app.launcher.TransientCache
import app.launcher.UriHandler
import app.launcher.UriHandlerDependencies
import app.launcher.UsageStatsStore
import app.launcher.ViewGestureListener
import app.launcher.ViewPool
import app.launcher.WallpaperStore
import app.launcher.WidgetRepository
import app.launcher.WidgetRepositoryImpl
import app.launcher.WidgetStore
import dralalio.launcher.R
import dralalio.launcher.screen.CustomExtendedFab
import dralalio.launcher.scrollbar.ScrollbarHandle
import dralalio.launcher.scrollbar.ScrollbarView
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.theming.BackgroundTintView
import dralalio.launcher.theming.ThemeController
import dralalio.launcher.theming.WallpaperThemeManager as ThemeManager
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.i.a.k.update
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * Serves as its own global-layout, window-insets, system-bar, preference and layout-change
 * listener. onCreate registers it for each of these, so every callback below runs on this single
 * instance and shares the lateinit fields assigned there.
 */
class HomeActivity : BaseActivity(), ViewTreeObserver.OnGlobalLayoutListener,
    OnApplyWindowInsetsListener, SystemBarStateListener, SharedPreferences.OnSharedPreferenceChangeListener,
    View.OnLayoutChangeListener, LauncherHost {

    companion object : HomeCompanion()

    /**
     * Shares one click and one long-click listener with largeFab, but gets no gesture touch
     * listener in onCreate.
     */
    lateinit var extendedFab: CustomExtendedFab
    /**
     * Gets click and long-click listeners plus a GestureTouchListener backed by a GestureDetector
     * with long press enabled.
     */
    lateinit var largeFab: FloatingActionButton
    // Not getRootView(): BaseActivity's getRootView() (the content root, which is this view) keeps that JVM name.
    @get:JvmName("getHomeRootView") @set:JvmName("setHomeRootView")
    lateinit var rootView: ViewGroup
    /**
     * Assigned in onCreate before any view is inflated; handleIntent's VIEW branch opens link data
     * through it.
     */
    lateinit var uriHandler: UriHandler
    lateinit var selectionState: SelectionState
    lateinit var homeRefresher: HomeRefresher
    lateinit var backgroundTintView: BackgroundTintView
    lateinit var homeListController: HomeListController
    lateinit var searchBarController: SearchBarController
    lateinit var scrollbarView: ScrollbarView
    /**
     * Starts listening in onCreate. onStart and onStop toggle it only where
     * DeviceFeatures.pauseWidgetsWhenStopped holds, and onDestroy stops it.
     */
    lateinit var widgetHost: LauncherWidgetHost
    /**
     * Stays false until the first onGlobalLayout. While false, onApplyWindowInsets and
     * onLayoutChange only record values and do not run onInsetsOrHeightChanged, because guidelines
     * and list padding need a measured root.
     */
    @JvmField
    var layoutDone = false
    lateinit var promptManager: PromptManager
    lateinit var fileImporter: FileImporter
    lateinit var wallpaperStore: WallpaperStore
    lateinit var homeButtonHandler: HomeButtonHandler
    lateinit var pageVisibilityTracker: PageVisibilityTracker
    lateinit var guidelineEnd: Guideline
    lateinit var favoritesBoundsTracker: FavoritesBoundsTracker
    lateinit var scrimViewBottom: View
    lateinit var layoutMetrics: LayoutMetrics
    /**
     * Assigned only when DeviceFeatures.closeAppAnimation holds. handleIntent checks that flag
     * before reading it, so the lateinit is never read unassigned on devices without the feature.
     */
    lateinit var closeAppAnimationSettings: CloseAppAnimationSettings
    lateinit var guidelineTop: Guideline
    lateinit var scrollbarHandle: ScrollbarHandle
    lateinit var dialogRequests: DialogRequests
    lateinit var widgetRepository: WidgetRepository
    lateinit var systemBarStateManager: SystemBarStateManager
    /**
     * When true, updateStatusBarMode picks mode 3 regardless of the HIDE_STATUS_BAR preference.
     */
    @JvmField
    var immersiveMode = false
    /**
     * While set, recreate() calls made below RESUMED are dropped. onResume clears it and then
     * recreates, so the deferred recreation happens once the activity is in front.
     */
    @JvmField
    var recreatePending = false
    lateinit var scrimViewTop: View
    lateinit var guidelineBottom: Guideline
    lateinit var popupController: PopupController

    /**
     * Created on first access and then cached without synchronization (LazyThreadSafetyMode.NONE),
     * so it should only be read from the main thread. The URI handler and search bar controller
     * share this same Lazy instance.
     */
    @JvmField
    val browserLauncher = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(20, this))

    /**
     * Its scrap heaps are keyed by layout id; handleIntent pops close-app animation views from the
     * heap for R.layout.close_app_animation_view before it inflates a new one.
     */
    @JvmField
    val viewPool = ViewPool(8)

    /** The home screen's link handler (its URI handler), null until the home screen is set up. */
    val linkHandler: UriHandler?
        get() = if (::uriHandler.isInitialized) uriHandler else null

    /**
     * Re-derives the status-bar mode because the new state can change canHideStatusBar, which
     * updateStatusBarMode reads when HIDE_STATUS_BAR is on.
     */
    override fun onSystemBarStateChanged(state: SystemBarState) {
        updateStatusBarMode()
    }

    override fun isOverlay(): Boolean {
        return false
    }

    /**
     * Walks rootView's children from the last index down to 0, so a CloseAppAnimationView that
     * leaves rootView during finish() does not shift the indices still to be visited. handleIntent
     * calls this before it adds a new animation, so only the new one keeps running.
     */
    fun finishCloseAppAnimations() {
        val group = rootView
        for (i in group.childCount - 1 downTo 0) {
            val child = group.getChildAt(i)
            if (child is CloseAppAnimationView) {
                child.finish()
            }
        }
    }

    /**
     * The wallpaper offset needs the decor view's window token, so this does nothing before the
     * window is attached; onAttachedToWindow and onGlobalLayout call it again. The x offset is 0.5
     * when the shift-wallpaper preference is true and 0.0 otherwise, y is always 0.5, and any
     * exception from WallpaperManager is swallowed.
     */
    fun updateWallpaperOffsets() {
        val windowToken = window.peekDecorView()?.windowToken
        if (windowToken != null) {
            val themeManager = themeManager() as ThemeManager
            val xOffset = if (themeManager.shiftWallpaperPreference.get() as Boolean) 0.5f else 0.0f
            try {
                themeManager.wallpaperManager.setWallpaperOffsets(windowToken, xOffset, 0.5f)
            } catch (e: Exception) {
            }
        }
    }

    override fun contentRoot(): ViewGroup {
        return rootView
    }

    /**
     * fromCreate is true only for the intent handled at the end of a fresh onCreate. In that case
     * the close-app animation and home-press handling are skipped, and only the LAUNCHER-category
     * task, VIEW handling and ALL_APPS branch can act. An intent with no action returns at once.
     */
    fun handleIntent(intent: Intent, fromCreate: Boolean) {
        val action = intent.action ?: return
        when (action) {
            "android.intent.action.MAIN" -> {
                // An intent carrying this extra returns immediately, before the close-app
                // animation or the home-press logic runs.
                if (intent.getBooleanExtra("dralalio.launcher.launchedItself", false)) {
                    return
                }
                // The animation runs only for intents that reach an existing home (not
                // fromCreate), on devices with the feature, with the setting on, and when
                // ClosingAppIntents.parse yields a closing app.
                if (!fromCreate && DeviceFeatures.closeAppAnimation) {
                    if (closeAppAnimationSettings.enabled) {
                        val closingApp = ClosingAppIntents.parse(intent)
                        if (closingApp != null) {
                            finishCloseAppAnimations()
                            val group = rootView
                            // reuse a pooled animation view when one is available
                            val scrapHeaps = viewPool.scrapHeaps
                            var heap = scrapHeaps.get(R.layout.close_app_animation_view)
                            if (heap == null) {
                                heap = ScrapHeap()
                                scrapHeaps.put(R.layout.close_app_animation_view, heap)
                            }
                            // Pops the last pooled view. With heap.size 3, the view at index 2 is
                            // taken, that slot is set to null so the heap no longer refers to it,
                            // and size becomes 2. An empty heap falls back to inflating without
                            // attaching, so the view has no parent yet.
                            var count = heap.size
                            val view: View?
                            if (count > 0) {
                                count--
                                heap.size = count
                                val views = heap.views
                                view = views[count]
                                views[count] = null
                            } else {
                                view = LayoutInflater.from(this)
                                    .inflate(R.layout.close_app_animation_view, group, false)
                            }
                            val animationView = view as CloseAppAnimationView
                            animationView.activity = this
                            animationView.closingApp = closingApp
                            // Recording and ending an empty 1x1 picture replaces whatever the
                            // reused view's picture held from an earlier animation.
                            val picture = animationView.picture
                            picture.beginRecording(1, 1)
                            picture.endRecording()
                            // A pooled view may still be a child of this root; removing it first
                            // keeps the following addView from failing on a view that already has
                            // a parent.
                            animationView.activity.rootView.removeViewInLayout(animationView)
                            rootView.addView(animationView)
                            // The job is stored on the view, so the view itself can reach the
                            // coroutine that drives it.
                            animationView.animationJob = lifecycleScope.launch(
                                block = LauncherTaskLambda(animationView, null, 19) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                }
                val categories = intent.categories
                if (categories != null) {
                    if (categories.contains("android.intent.category.HOME")) {
                        // Home-press handling applies only to HOME intents delivered to a running
                        // home (onNewIntent), and only when no popup is on top or the top popup is
                        // already dismissing. Otherwise the intent is ignored here.
                        if (!fromCreate) {
                            val popup = (popupStack() as PopupStackImpl).top()
                            if (popup == null || popup.isDismissing()) {
                                // Restarts the scrollbar's offset animation from 0 to its default
                                // offset and sets the current offset to that default, then
                                // redraws.
                                val scrollbar = scrollbarView
                                val offset = scrollbar.defaultOffset
                                scrollbar.currentOffset = offset
                                val animator = scrollbar.offsetAnimator
                                animator.startValue = 0.0f
                                animator.endValue = offset
                                animator.active = true
                                animator.restart()
                                scrollbar.invalidate()
                                val handler = homeButtonHandler
                                val popupStack = handler.popupStack
                                val preferences = handler.preferences
                                val navigator = handler.pageNavigator
                                // handler.hasWindowFocus and handler.focusLostTime are written by
                                // onWindowFocusChanged, so a press shortly after the window lost
                                // focus, within 100 ms by ContextUtils.isWithin, still counts.
                                val now = SystemClock.elapsedRealtime()
                                // a home press only counts while focused or right after focus was lost
                                if (handler.hasWindowFocus
                                    || ContextUtils.isWithin(handler.focusLostTime, 100L, now)
                                ) {
                                    DebugLog.logger.log("onHomeButtonPressed")
                                    // The press is dropped only when both onStart and the previous
                                    // home press fall within 700 ms. When onStart was within 700
                                    // ms but the last press was not, the press time is recorded
                                    // and nothing else happens, so the press that brought home to
                                    // the front starts no further action.
                                    if (!ContextUtils.isWithin(HomeButtonHandler.lastStartTime, 700L, now)
                                        || !ContextUtils.isWithin(handler.lastHomePressTime, 700L, now)
                                    ) {
                                        handler.lastHomePressTime = now
                                        if (!ContextUtils.isWithin(HomeButtonHandler.lastStartTime, 700L, now)) {
                                            // Opening search needs all of these: the home page is
                                            // current, HOME_SEARCH is on (default true),
                                            // fragment_container holds no fragment, the overlay
                                            // host's top popup is not a MenuPopup, and the home
                                            // popup stack is empty. If any check fails, the press
                                            // returns to home instead.
                                            if (navigator.currentPage() == Page.HOME
                                                && preferences.getBoolean("dralalio.launcher.key.HOME_SEARCH", true)
                                                && handler.activity.supportFragmentManager
                                                    .findFragmentById(R.id.fragment_container) == null
                                            ) {
                                                val overlayPopup = (handler.overlayHost.popups as PopupStackImpl).top()
                                                if (overlayPopup !is MenuPopup
                                                    && (popupStack as PopupStackImpl).top() == null
                                                ) {
                                                    // While this flag is set, a qualifying press never
                                                    // opens search. On a Samsung device whose side
                                                    // gesture insets are non-zero and whose bottom
                                                    // gesture inset exceeds the navigation-bar inset
                                                    // (type 2), a callback is posted and the flag stays
                                                    // set. Every other case clears the flag in memory
                                                    // and in preferences, and returns.
                                                    if (handler.checkSamsungRecentsGesture) {
                                                        if (DeviceInfo.isManufacturer("samsung")) {
                                                            val metrics = handler.layoutMetrics as LayoutMetricsImpl
                                                            if (DeviceFeatures.gestureInsets) {
                                                                val gestures = metrics.gestureInsets
                                                                if (gestures.left != 0
                                                                    || gestures.right != 0
                                                                ) {
                                                                    val navigationInsets = metrics.windowInsets
                                                                        ?.getInsets(2)
                                                                        ?: Insets.NONE
                                                                    if (metrics.gestureInsets.bottom > navigationInsets.bottom) {
                                                                        // Returns without clearing
                                                                        // checkSamsungRecentsGesture, so the next qualifying
                                                                        // press runs this same check again.
                                                                        Extensions.post(popupStack, HomeButtonCallback(28, handler))
                                                                        return
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        handler.checkSamsungRecentsGesture = false
                                                        Extensions.putBoolean(
                                                            preferences,
                                                            "dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE",
                                                            false
                                                        )
                                                        return
                                                    }
                                                    navigator.openSearch()
                                                    return
                                                }
                                            }
                                            // Reached when the press passed the debounce but not
                                            // the search conditions; returnToHome(true) is the
                                            // same call that onStart uses.
                                            handler.returnToHome(true)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    } else if (categories.contains("android.intent.category.LAUNCHER")) {
                        // A LAUNCHER-category MAIN intent launches HomeTask kind 0. Unlike the
                        // HOME branch, this also runs when fromCreate is true.
                        lifecycleScope.launch(
                            block = HomeTask(this, null, 0)
                        )
                    }
                }
            }
            "android.intent.action.VIEW" -> {
                val component = intent.component
                // Only intents aimed at the OpenNiagaraFile component are treated as file imports.
                // Any other VIEW intent with data goes to the URI handler, and one without data
                // does nothing.
                val fileIntent = if (component?.className == "dralalio.launcher.OpenNiagaraFile") intent else null
                if (fileIntent != null) {
                    val importer = fileImporter
                    val data = fileIntent.data
                    if (data != null) {
                        val fileName = CompatSupport.getFileInfo(this, data)?.name
                        // Routing depends on the display name's text after its last dot, compared
                        // ignoring case. A name with no dot yields the whole name, and a missing
                        // name yields null, which equals neither extension, so both reach the
                        // fallback callback.
                        val extension = fileName?.substringAfterLast('.')
                        if (extension.equals("nlb", ignoreCase = true)) {
                            val backupImporter = importer.backupImporter as BackupViewModel
                            backupImporter.scope.launch {
                                (LauncherCoroutine(backupImporter, data, 10) as suspend CoroutineScope.() -> Unit)(this)
                                // A refused restore shows the program's "Restore failed" sheet (QueryTask 6; a newer version's
                                // backup, reason 2, its update sheet, DialogContinuation 22) through the screen's model, on the
                                // home in front (as BackupSettingsHost does: not on a home made anew meanwhile).
                                val error = backupImporter.restoreState.value?.exceptionOrNull()
                                if (error != null)
                                    (getViewModel() as app.launcher.ReportSink).post((if ((error as? dralalio.launcher.backup.BackupException)?.reason == 2) app.launcher.DialogContinuation(22, getString(R.string.backup_restore_failed), null)
                                        else app.launcher.QueryTask(getString(R.string.backup_restore_failed), 6)) as Function1<Any?, Any?>)
                            }
                            return
                        }
                        // An "nlt" file is imported on the importer's scope through ImportTask,
                        // which is given this activity and the file's Uri.
                        if (extension.equals("nlt", ignoreCase = true)) {
                            importer.scope.launch(
                                block = ImportTask(importer, this, data, null, 2)
                            )
                            return
                        }
                        // Files whose extension is neither nlb nor nlt, including those without a
                        // readable name, post HomeActivityCallback kind 2 to the importer's UI
                        // handler. Data that is null skips the import entirely.
                        Extensions.post(importer.uiHandler, HomeActivityCallback(this, 2))
                        return
                    }
                } else {
                    val data = intent.data
                    if (data != null) {
                        uriHandler.open(data)
                        return
                    }
                }
            }
            "android.intent.action.ALL_APPS" -> {
                // Opens all apps at the navigator's current anchor; the Tab and gamepad keys in
                // onKeyDown make the same call.
                val navigator = pageNavigator()
                navigator.showAllApps(navigator.allAppsAnchor)
                return
            }
        }
    }

    /**
     * Recomputes everything that depends on system-bar, IME and gesture insets or on the root's
     * height. force makes the list re-apply its padding even when no inset changed, which
     * onConfigurationChanged and onLayoutChange rely on. It reads LayoutMetricsImpl, so
     * onApplyWindowInsets must have stored insets first.
     */
    fun onInsetsOrHeightChanged(force: Boolean) {
        val logger = DebugLog.logger
        logger.log("onInsetsOrHeightChanged")
        val systemBars = (layoutMetrics as LayoutMetricsImpl).systemBarInsets
        val top = systemBars.top
        val left = systemBars.left
        val right = systemBars.right
        val bottom = systemBars.bottom
        // Start and end follow layout direction: in RTL the right inset becomes start. With left 0
        // and right 48, an RTL screen gets start 48 and end 0.
        val rtl = LayoutDirectionFlags.isRtl
        val start = if (rtl) right else left
        val end = if (rtl) left else right
        val topParams = guidelineTop.layoutParams as ConstraintLayout.LayoutParams
        // Each guideline's layoutParams is reassigned only when its value changes, because
        // reassigning requests a new layout pass.
        if (topParams.guideBegin != top) {
            topParams.guideBegin = top
            guidelineTop.layoutParams = topParams
        }
        val bottomParams = guidelineBottom.layoutParams as ConstraintLayout.LayoutParams
        if (bottomParams.guideEnd != bottom) {
            bottomParams.guideEnd = bottom
            guidelineBottom.layoutParams = bottomParams
        }
        val endParams = guidelineEnd.layoutParams as ConstraintLayout.LayoutParams
        // The end guideline keeps content clear of the scrollbar plus the end inset. A 16 px
        // scrollbar width and an end inset of 0 give guideEnd 16.
        val endMargin = Dimens.pixelSize(this, R.dimen.scrollbar_width) + end
        if (endParams.guideEnd != endMargin) {
            endParams.guideEnd = endMargin
            guidelineEnd.layoutParams = endParams
        }
        val metrics = layoutMetrics as LayoutMetricsImpl
        // The bottom padding covers whichever is taller, the navigation bar or the keyboard, plus
        // the minimum padding, and it is never below the gesture inset. With a 16 px minimum, a 48
        // px bar and no keyboard, it is 64; a 72 px gesture inset raises it to 72.
        val navigationBottom = Math.max(metrics.systemBarInsets.bottom, metrics.imeBottom)
        var bottomPadding = Dimens.pixelSize(this, R.dimen.home_activity_min_bottom_padding) + navigationBottom
        val gestureBottom = (layoutMetrics as LayoutMetricsImpl).gestureInsets.bottom
        if (bottomPadding < gestureBottom) {
            bottomPadding = gestureBottom
        }
        // The top scrim spans 2.5 times the status-bar inset, or the top gesture inset if that is
        // taller. A 24 px inset gives 60 px.
        val scaledTop = (top * 2.5).toInt()
        val gestureTop = (layoutMetrics as LayoutMetricsImpl).gestureInsets.top
        val topScrimHeight = if (scaledTop < gestureTop) gestureTop else scaledTop
        val topScrim = scrimViewTop
        val topScrimParams = scrimViewTop.layoutParams
        topScrimParams.height = topScrimHeight
        topScrim.layoutParams = topScrimParams
        val maxGestureBarSize = Dimens.dimension(this, R.dimen.max_gesture_nav_bar_size)
        // The bottom scrim appears only when the bottom system-bar inset exceeds
        // max_gesture_nav_bar_size, and then its height is the bottom padding computed above.
        // Otherwise it is GONE.
        val showBottomScrim = bottom > maxGestureBarSize
        scrimViewBottom.visibility = if (showBottomScrim) View.VISIBLE else View.GONE
        if (showBottomScrim) {
            scrimViewBottom.updateLayoutParams {
                height = bottomPadding
            }
        }
        val scrollbar = scrollbarView
        // Bit 1 of dirtyFlags marks a changed top inset and bit 2 a changed bottom inset, and the
        // scrollbar is invalidated only if either was set. A 24 px status bar gives a top inset of
        // 36.
        val scrollbarTopInset = (top * 1.5f).toInt()
        val scrollbarBottomInset = if (showBottomScrim) bottomPadding else 0
        if (scrollbar.topInset != scrollbarTopInset) {
            scrollbar.topInset = scrollbarTopInset
            scrollbar.hasTopInset = scrollbarTopInset != 0
            scrollbar.dirtyFlags = scrollbar.dirtyFlags or 1
        }
        if (scrollbar.bottomInset != scrollbarBottomInset) {
            scrollbar.bottomInset = scrollbarBottomInset
            scrollbar.hasBottomInset = scrollbarBottomInset != 0
            scrollbar.dirtyFlags = scrollbar.dirtyFlags or 2
        }
        if (scrollbar.dirtyFlags != 0) {
            scrollbar.invalidate()
        }

        val height = rootView.height
        val impl = layoutMetrics as LayoutMetricsImpl
        logger.log("onHeightOrInsetsChanged")
        // Refreshes the shared metrics: the root height, the toolbar margin, and a toolbar height
        // of material8 plus the theme's actionBarSize. updateScrollClipBounds below reads these
        // values, so they must be set first.
        impl.height = height
        val context = impl.context
        impl.toolbarMarginVertical = context.resources.getDimension(R.dimen.toolbar_box_margin_vertical).toInt()
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)
        val actionBarSize = value.getDimension(context.resources.displayMetrics).toInt()
        impl.toolbarHeight = Dimens.pixelOffset(context, R.dimen.material8) + actionBarSize
        val oldTopPadding = impl.topPadding
        impl.topPadding = LayoutMetricsImpl.computeTopPadding(context, impl.height, impl.systemBarInsets.top)
        // The favorites top padding is this preference's fraction of the available height (default
        // 1.0), rounded and passed through resolveTopPadding. With 1000 px available and 0.3, it
        // resolves 300.
        val percentage = impl.preferences.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1.0f)
        impl.favoritesTopPadding = impl.resolveTopPadding((impl.availableHeight() * percentage).roundToInt())
        val listeners = impl.listeners
        val metricsListeners = listeners.items
        if (metricsListeners.isNotEmpty()) {
            // Listeners are called from the last index down, so one that removes itself during its
            // callback does not shift the ones still to be called.
            for (i in metricsListeners.size - 1 downTo 0) {
                metricsListeners[i].onLayoutMetricsChanged(impl)
            }
        }
        // Top-padding listeners are called only when the padding actually changed, and each gets
        // onTopPaddingChanged followed by onLayoutInvalidated.
        if (impl.topPadding != oldTopPadding) {
            logger.log("onTopPaddingChanged")
            val paddingListeners = listeners.items
            if (paddingListeners.isNotEmpty()) {
                for (i in paddingListeners.size - 1 downTo 0) {
                    val listener = paddingListeners[i]
                    listener.onTopPaddingChanged()
                    listener.onLayoutInvalidated()
                }
            }
        }

        searchBarController.updateLayout()
        updateScrollClipBounds()

        val list = homeListController
        val activity = list.activity
        val recyclerView = list.recyclerView
        // The list is touched only when one of its four stored insets differs or force is set, so
        // repeated calls with the same insets cost nothing here.
        if (list.topInset != top || list.bottomPadding != bottomPadding || list.startInset != start
            || list.endInset != end || force
        ) {
            logger.log("onInsetsOrHeightChanged")
            val layoutManager = recyclerView.layoutManager
            // Records before re-padding whether the first item is visible;
            // RecyclerView.NO_POSITION (-1) and non-linear managers count as not at top.
            val firstPosition = if (layoutManager is LinearLayoutManager) {
                layoutManager.findFirstVisibleItemPosition().takeIf { it != -1 }
            } else {
                null
            }
            val wasAtTop = firstPosition == 0
            list.topInset = top
            list.bottomPadding = bottomPadding
            list.startInset = start
            list.endInset = end
            list.updatePadding()
            val useGridMargin = list.marginPolicy.shouldUseMargin(activity)
            // relayout runs only when the margin policy flips, and the grid margin is
            // tile_grid_margin when on and 0 when off.
            if (list.useGridMargin != useGridMargin) {
                list.useGridMargin = useGridMargin
                list.gridMargin = if (useGridMargin) Dimens.pixelSize(activity, R.dimen.tile_grid_margin) else 0
                list.relayout()
            }
            // A list that was at its very top scrolls back to position 0 after the padding change,
            // so a larger top inset does not leave the first row partly hidden.
            if (wasAtTop && list.scrollTracker.scrolledDistance == 0) {
                recyclerView.scrollToPosition(0)
            }
        }
        rootView.requestLayout()
        rootView.invalidate()
    }

    /**
     * Mode 3 applies when immersive. Mode 2 applies when HIDE_STATUS_BAR is on and the system-bar
     * state allows hiding. Mode 1 covers every other case. Nothing happens unless the mode
     * changes, and only a change to mode 1 clears windowInsetsHelper before the visibility is
     * re-applied.
     */
    fun updateStatusBarMode() {
        val mode = if (immersiveMode) {
            3
        } else if (preferences().getBoolean("dralalio.launcher.key.HIDE_STATUS_BAR", false)) {
            if ((systemBarStateManager as SystemBarStateManagerImpl).currentState().canHideStatusBar) 2 else 1
        } else {
            1
        }
        if (statusBarMode != mode) {
            statusBarMode = mode
            if (mode == 1) {
                windowInsetsHelper?.update(null)
            }
            applySystemBarVisibility()
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // A destroyed activity ignores insets, but the insets are still returned unconsumed so
        // child views receive them too.
        if (!isDestroyed) {
            val metrics = layoutMetrics as LayoutMetricsImpl
            val previous = metrics.windowInsets
            metrics.windowInsets = insets
            val impl = insets
            // 135: status bars, navigation bars, caption bar and display cutout
            metrics.systemBarInsets = impl.getInsetsIgnoringVisibility(135)
            // 8: ime
            val imeBottom = impl.getInsets(8).bottom
            // IME listeners are called only when the keyboard's bottom inset changes, from the
            // last listener down.
            if (metrics.imeBottom != imeBottom) {
                metrics.imeBottom = imeBottom
                val list = metrics.listeners.items
                if (list.isNotEmpty()) {
                    for (i in list.size - 1 downTo 0) {
                        list[i].onImeInsetChanged()
                    }
                }
            }
            // 16: system gestures
            metrics.gestureInsets = if (DeviceFeatures.gestureInsets) {
                impl.getInsets(16)
            } else {
                Insets.NONE
            }
            // Before the first global layout this only stores the insets; onGlobalLayout then runs
            // the first full pass. Later, only insets that differ from the previous ones trigger a
            // recompute.
            if (previous != insets && layoutDone) {
                onInsetsOrHeightChanged(false)
            }
        }
        return insets
    }

    /**
     * Phones are locked to NOSENSOR unless ALWAYS_ALLOW_LANDSCAPE_MODE is on. Tablets (the
     * is_tablet resource) and users who allow landscape get UNSPECIFIED.
     */
    fun updateOrientation() {
        requestedOrientation = if (!preferences().getBoolean("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE", false)
            && !resources.getBoolean(R.bool.is_tablet)
        ) {
            ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun screenType(): ScreenType {
        return ScreenType.HOME
    }

    override fun onAttachedToWindow() {
        updateWallpaperOffsets()
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Folded or unfolded (is_tablet follows the smallest width): the orientation lock follows.
        updateOrientation()
        // Forced, so that the list re-applies its padding even if the insets happen to be equal
        // after the change.
        onInsetsOrHeightChanged(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        update.ok(this)
        // The first start screen (terms, analytics opt-in, intro video) reads its arguments when it
        // is made, also when super.onCreate restores it, so they are published first while the terms
        // are not accepted (BaseActivity lets only this activity run then).
        val termsManager = get<app.launcher.TermsMigrationManager>()
        // The intro asked for again (IntroManager, the show_intro command) shows it on this start.
        val showFirstStart = !app.launcher.StartupHelper.isTermsAccepted(getPreferences()) || termsManager.needsTermsAcknowledgement() ||
            !getPreferences().getBoolean("dralalio.launcher.key.INTRO_SHOWN", true)
        if (showFirstStart) {
            get<app.launcher.OnboardingViewModel>().flow.value = app.launcher.OnboardingArgs(termsManager,
                get<app.launcher.ConsentManager>(), get<app.launcher.AnalyticsController>(), app.launcher.SettingsSource(getPreferences()))
        }
        super.onCreate(savedInstanceState)
        // A changelog video screen restored with a recreated home reports to this home, as to the one it was opened on.
        (get<app.launcher.OnboardingQueue>().providers[app.launcher.OnboardingStep.CHANGELOG] as? app.launcher.ChangelogResult)?.let { r ->
            supportFragmentManager.setFragmentResultListener("fullScreenVideo", this) { _, b -> (if (b.getBoolean("hasTappedOnTryItOut")) r.onAccepted else r.onDismissed).invoke(r) }
        }
        val logger = DebugLog.logger
        logger.log("onCreate")
        // These instances are fetched from Koin and discarded, so their only effect here is
        // whatever resolving them does, and it happens before any view exists.
        get<AppListStore>()
        get<ShortcutStore>()
        get<SuggestionStore>()
        get<NotificationStore>()
        get<PageVisibilityTracker>()
        get<PackageChangeReceiver>()
        val coordinatorProvider = get<CoordinatorProvider>()
        val fragmentManager = supportFragmentManager
        // The binding instance is not kept here.
        FragmentCoordinatorBinding(this, fragmentManager, coordinatorProvider.coordinator)
        get<MediaSessionStore>()
        get<BadgeStore>()
        get<ContactStore>()
        get<CalendarStore>()
        get<UsageStatsStore>()
        get<WidgetStore>()
        // These lateinit fields must be assigned before the controllers below, and before any
        // callback that reads them, is set up.
        layoutMetrics = get<LayoutMetrics>()
        dialogRequests = get<DialogRequests>()
        widgetRepository = get<WidgetRepository>()
        systemBarStateManager = get<SystemBarStateManager>()
        pageVisibilityTracker = get<PageVisibilityTracker>()
        promptManager = get<PromptManager>()
        // A theme applied on the themes screen (it emits, then opens home) may ask for the rate
        // prompt: the rate part of RatePromptUpdater kind 0.
        lifecycleScope.launch {
            get<app.launcher.LauncherEvents>().themeApplied.collect { applied ->
                if (applied) (get<app.launcher.EventTracker>() as app.launcher.HomeRepository).onThemeApplied()
            }
        }
        val buttonDependencies = get<HomeButtonDependencies>()
        // The handler receives this activity, so onStart, onStop, onWindowFocusChanged and
        // handleIntent all read and write the same handler state.
        homeButtonHandler = HomeButtonHandler(
            this,
            buttonDependencies.preferences,
            buttonDependencies.appLauncher,
            buttonDependencies.popupStack,
            buttonDependencies.shortcutLauncher,
            buttonDependencies.appEvents,
            buttonDependencies.pageNavigator,
            buttonDependencies.searchState,
            buttonDependencies.layoutMetrics,
            buttonDependencies.clock,
            buttonDependencies.feedback,
            buttonDependencies.selectionState
        )
        val uriDependencies = get<UriHandlerDependencies>()
        val scope = lifecycleScope
        uriHandler = UriHandler(
            browserLauncher,
            scope,
            uriDependencies.context,
            uriDependencies.preferences,
            uriDependencies.actionLauncher,
            uriDependencies.pageNavigator,
            uriDependencies.browser,
            uriDependencies.searchEngines,
            uriDependencies.popupStack,
            uriDependencies.storeLauncher,
            uriDependencies.notifier,
            uriDependencies.clipboard,
            uriDependencies.contacts,
            uriDependencies.calendar
        )
        wallpaperStore = get<WallpaperStore>()
        selectionState = get<SelectionState>()
        homeRefresher = get<HomeRefresher>()
        fileImporter = get<FileImporter>()
        // Stores the layout direction globally; onInsetsOrHeightChanged reads it to map left and
        // right insets to start and end.
        LayoutDirectionFlags.isRtl = resources.configuration.layoutDirection == 1
        val metrics = layoutMetrics as LayoutMetricsImpl
        val density = metrics.context.resources.displayMetrics.density
        // A changed display density is written into the shared metrics and logged with the old and
        // new values.
        if (density != metrics.density) {
            val oldDensity = metrics.density
            metrics.density = density
            logger.log("dp pixel size changed from $oldDensity to $density")
        }
        updateOrientation()
        // The theme has to be set before setContentView, or the inflated home layout would not use
        // it.
        setTheme((themeManager() as ThemeManager).themeResId())
        // Home draws behind the system bars; their insets reach the root view (onApplyWindowInsets).
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.home_activity)
        val isFirstCreate = savedInstanceState == null
        // A fresh start adds the first start screen over home; a restored one comes back by itself, and a
        // home restored without one (the terms changed since it was saved) gets it too.
        if (showFirstStart && supportFragmentManager.fragments.none { it is app.launcher.FirstStartFragment }) {
            app.launcher.DialogActionLambda(10, app.launcher.FragmentHostManager(supportFragmentManager))
                .invoke(object : app.launcher.LaunchEvent {})
            getPreferences().edit().putBoolean("dralalio.launcher.key.INTRO_SHOWN", true).apply()
        }
        rootView = findViewById(R.id.root_view)
        scrollbarView = rootView.findViewById(R.id.scroll_view)
        scrollbarHandle = rootView.findViewById(R.id.scrollbar_handle)
        val recyclerView = scrollbarView.findViewById<RecyclerView>(R.id.recycler_view)
        largeFab = rootView.findViewById(R.id.large_fab)
        extendedFab = rootView.findViewById(R.id.large_fab_extended)
        guidelineTop = rootView.findViewById(R.id.guideline_top)
        guidelineBottom = rootView.findViewById(R.id.guideline_bottom)
        guidelineEnd = rootView.findViewById(R.id.guideline_end)
        backgroundTintView = rootView.findViewById(R.id.background_tint_view)
        // One click listener and one long-click listener are shared by both FABs.
        val clickListener = FabClickListener(5, this)
        val longClickListener = FabLongClickListener(1, this)
        val gestureListener = ViewGestureListener(this, 0)
        val detector = GestureDetector(this, gestureListener)
        detector.setIsLongpressEnabled(true)
        val fab = largeFab
        fab.setOnClickListener(clickListener)
        fab.setOnLongClickListener(longClickListener)
        fab.setOnTouchListener(GestureTouchListener(2, detector))
        val extended = extendedFab
        extended.setOnClickListener(clickListener)
        extended.setOnLongClickListener(longClickListener)
        scrimViewBottom = rootView.findViewById(R.id.scrim_view_bottom)
        val scrimTop = rootView.findViewById<View>(R.id.scrim_view_top)
        scrimViewTop = scrimTop
        val scrimBottom = scrimViewBottom
        statusBarScrim = scrimTop
        // Light status and navigation bar flags are set or cleared together from one light-bars
        // decision, and the navigation flag is touched only where
        // DeviceFeatures.lightNavigationBar holds.
        val lightStatusBarSupported = DeviceFeatures.lightStatusBar
        val lightBars = lightStatusBarSupported && ContextUtils.prefersLightSystemBars(this)
        lightSystemBars = lightBars
        if (lightStatusBarSupported) {
            val decorView = window.decorView
            val visibility = decorView.systemUiVisibility
            val statusFlags = if (lightBars) {
                visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                visibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decorView.systemUiVisibility = if (DeviceFeatures.lightNavigationBar) {
                if (lightBars) statusFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR else statusFlags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            } else {
                statusFlags
            }
        }
        // Dark gradient scrims are drawn only behind non-light bars; with light bars the scrim
        // views keep the layout's backgrounds.
        if (!lightSystemBars) {
            val scrimColor = ContextCompat.getColor(this, R.color.scrim)
            scrimTop.background = ScrimDrawables.gradient(scrimColor, 48)
            scrimBottom.background = ScrimDrawables.gradient(scrimColor, 80)
        }
        // Both scrims start visible; onInsetsOrHeightChanged may then hide the bottom one
        // depending on the bottom inset.
        scrimTop.visibility = View.VISIBLE
        scrimBottom.visibility = View.VISIBLE
        val searchDependencies = get<SearchBarDependencies>()
        searchBarController = SearchBarController(
            this,
            recyclerView,
            browserLauncher,
            searchDependencies.popupStack,
            searchDependencies.fabAppearance,
            searchDependencies.layoutMetrics,
            searchDependencies.pageNavigator,
            searchDependencies.appEvents,
            searchDependencies.searchHistory
        )
        if (DeviceFeatures.closeAppAnimation) {
            closeAppAnimationSettings = get<CloseAppAnimationSettings>()
        }
        val listDependencies = get<HomeListDependencies>()
        val list = HomeListController(
            this,
            recyclerView,
            scrollbarView,
            scrollbarHandle,
            isFirstCreate,
            listDependencies.favoritesRepository,
            listDependencies.pageNavigator,
            listDependencies.appsRepository,
            listDependencies.iconLoader,
            listDependencies.folderRepository,
            listDependencies.dragController,
            listDependencies.appLauncher
        )
        homeListController = list
        (layoutMetrics as LayoutMetricsImpl).favoritesBoundsProvider = list::calculateFavoritesBounds
        favoritesBoundsTracker = list.favoritesTracker
        // On devices with gesture insets, a GestureBackdropView is inserted at child index 0,
        // behind every other child. It is constrained on all four sides to the parent (id 0) with
        // zero size, which ConstraintLayout treats as match-constraint.
        if (DeviceFeatures.gestureInsets) {
            val params = ConstraintLayout.LayoutParams(0, 0)
            params.startToStart = 0
            params.topToTop = 0
            params.endToEnd = 0
            params.bottomToBottom = 0
            rootView.addView(GestureBackdropView(rootView.context), 0, params)
            val onboardingDependencies = get<OnboardingDependencies>()
            val tracker = favoritesBoundsTracker
            // The hint instance is not stored here.
            OnboardingHint(
                this,
                tracker,
                onboardingDependencies.pageNavigator,
                onboardingDependencies.layoutMetrics,
                onboardingDependencies.coordinator
            )
        }
        val popupDependencies = get<PopupDependencies>()
        val popupContainer = rootView.findViewById<View>(R.id.popup_container)
        popupController = PopupController(popupContainer, popupDependencies)
        // Registers the insets listener, the insets animation callback, the layout-change listener
        // and the one-shot global-layout listener that sets layoutDone.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, this)
        ViewCompat.setWindowInsetsAnimationCallback(
            rootView,
            (layoutMetrics as LayoutMetricsImpl).insetsAnimationCallback
        )
        rootView.addOnLayoutChangeListener(this)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        val appEvents = get<AppEvents>()
        appEvents.launchEvents.observe(this, FunctionObserver(0, HomeActivityCallback(this, 0)))
        appEvents.errorEvents.observe(this, FunctionObserver(0, HomeActivityCallback(this, 1)))
        val fabAppearance = get<FabAppearance>()
        val fabButton = largeFab
        val extendedButton = extendedFab
        val fabStyle = fabAppearance.fabStyle
        val fabStyleCallback = FabStyleCallback(fabAppearance, fabButton, extendedButton, this, 6)
        fabStyle.observe(this, FunctionObserver(2, fabStyleCallback))
        val tintView = backgroundTintView
        fabAppearance.backgroundTint.observe(this, FunctionObserver(2, TargetCallback(27, tintView)))
        // The tint's colour is the theme palette's background, the letter bar's its primary behind an accent letter (as FlowEmitter 8 does).
        lifecycleScope.launch {
            (themeManager() as ThemeManager).themePalette.collect {
                tintView.setBackgroundColor(it.background)
                scrollbarHandle.accentColor = it.accent
                scrollbarHandle.backgroundTintList = android.content.res.ColorStateList.valueOf(it.primary)
                scrollbarHandle.accentPaint.color = it.accent
                scrollbarHandle.invalidate()
            }
        }
        lifecycleScope.launch(
            block = LauncherCoroutine(this, fabAppearance, 20) as suspend CoroutineScope.() -> Unit
        )
        lifecycleScope.launch(
            block = HomeTask(this, null, 3)
        )
        lifecycleScope.launch(
            block = LauncherCoroutine(this, appEvents, 21) as suspend CoroutineScope.() -> Unit
        )
        lifecycleScope.launch(
            block = HomeTask(this, null, 2)
        )
        // The preference listener and the system-bar listener registered here are removed again in
        // onDestroy.
        preferences().registerOnSharedPreferenceChangeListener(this)
        (systemBarStateManager as SystemBarStateManagerImpl).listeners.add(this)
        (get<ActivityRegistry>() as ActivityRegistryImpl).register(this)
        val lifecycleObserver = (activityServices() as ActivityServicesImpl).lifecycleObserver
        lifecycle.addObserver(lifecycleObserver)
        updateStatusBarMode()
        // Empties both collections of the transient cache on every create, restored or fresh.
        val cache = get<TransientCache>()
        cache.entries.clear()
        cache.pending.clear()
        (pageVisibilityTracker as PageVisibilityTrackerImpl).attach(this)
        // This BackgroundTask runs on Dispatchers.IO rather than the main thread.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = BackgroundTask(this, null, 1)
        )
        val requests = dialogRequests
        val dialogFragmentManager = supportFragmentManager
        requests.requests.observe(this, ForwardingObserver(2, TargetCallback(10, dialogFragmentManager)))
        pageNavigator().pageChanges.observe(this, FunctionObserver(0, PageChangeCallback(3)))
        // Typed keys that no view consumes start a local search, which reaches startSearch below.
        setDefaultKeyMode(DEFAULT_KEYS_SEARCH_LOCAL)
        val themeManager = themeManager() as ThemeManager
        val darkModeFlag = themeManager.homeInDarkMode
        val cachedDarkMode = darkModeFlag.get()
        val darkMode = ContextUtils.isDarkMode(this)
        // The cached dark-mode flag is updated only when it differs from the current
        // configuration. The new value is written to preferences and to the flag, and then
        // dark-mode listeners are called from the last one down.
        if (cachedDarkMode != darkMode) {
            val editor = themeManager.preferences.edit()
            editor.putBoolean("dralalio.launcher.key.CACHED_IS_HOME_IN_DARK_MODE", darkMode)
            editor.apply()
            darkModeFlag.set(darkMode)
            val darkModeListeners = themeManager.darkModeListeners.items
            if (darkModeListeners.isNotEmpty()) {
                for (i in darkModeListeners.size - 1 downTo 0) {
                    darkModeListeners[i].onDarkModeChanged()
                }
            }
        }
        val hostCallbacks = (widgetRepository as WidgetRepositoryImpl).hostCallbacks
        val host = LauncherWidgetHost(this, hostCallbacks, lifecycleScope)
        widgetHost = host
        // Starts listening only if the host is not already listening.
        if (!host.isListening) {
            host.startListening()
        }
        val repository = widgetRepository as WidgetRepositoryImpl
        val registeredHost = widgetHost
        // The repository holds the host weakly and listens to it; onDestroy removes both entries.
        registeredHost.hostListeners.add(repository)
        repository.hosts.add(WeakReference(registeredHost))
        // The widget binder allocates, binds and configures widget ids through the live host.
        get<app.launcher.WidgetBinder>().hostRefs.add(WeakReference(registeredHost))
        // The stored widgets come to the home screen once their host listens.
        lifecycleScope.launch { get<app.launcher.WidgetBinder>().showOnHome() }
        val prompts = promptManager as PromptManagerImpl
        // The prompt task is launched only if the prompt flag is already true at this point in
        // onCreate.
        if (prompts.shouldShow.value) {
            lifecycleScope.launch(
                block = PromptTask(this, prompts, null)
            )
        }
        // The launching intent is handled last, after every controller it may use has been set up
        // (once: a home made anew keeps its intent, e.g. a backup file, which is not opened again).
        if (isFirstCreate) handleIntent(intent, true)
    }

    /**
     * Undoes onCreate's hooks after super.onDestroy. The adapter and touch helper are detached,
     * the list and favorites tracker stop listening, and the widget host stops listening and is
     * removed from the repository.
     */
    override fun onDestroy() {
        super.onDestroy()
        (layoutMetrics as LayoutMetricsImpl).favoritesBoundsProvider = null
        val list = homeListController
        list.recyclerView.adapter = null
        list.touchHelper.attach(null)
        (list.appsRepository as AppsRepositoryImpl).listeners.remove(list)
        val tracker = list.favoritesTracker
        (tracker.layoutMetrics as LayoutMetricsImpl).listeners.remove(tracker)
        (tracker.favoritesSource as FavoritesSourceImpl).listeners.remove(tracker)
        val repository = widgetRepository
        val host = widgetHost
        val repositoryImpl = repository as WidgetRepositoryImpl
        if (host.isListening) {
            host.stopListening()
        }
        // Removes the repository's weak references that the filter matches against this host.
        repositoryImpl.hosts.removeAll(ReferenceFilter(29, host))
        host.hostListeners.remove(repositoryImpl)
        preferences().unregisterOnSharedPreferenceChangeListener(this)
        (systemBarStateManager as SystemBarStateManagerImpl).listeners.remove(this)
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // On devices without modern transitions, running close-app animations are ended once
        // home's enter animation completes.
        if (!DeviceFeatures.modernTransitions && DeviceFeatures.closeAppAnimation) {
            finishCloseAppAnimations()
        }
    }

    /**
     * Runs once, because the listener removes itself first. layoutDone is set even for a destroyed
     * activity, but the first inset pass and the wallpaper offsets run only while alive.
     */
    override fun onGlobalLayout() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        layoutDone = true
        if (isDestroyed) {
            return
        }
        onInsetsOrHeightChanged(false)
        updateWallpaperOffsets()
    }

    /**
     * Keys pressed without Ctrl either open all apps (Tab and gamepad button codes 99 to 105
     * except 101) or open a favorite. Ctrl with A, B, P, S or W launches the default action, the
     * side panel, the store, settings or wallpapers. Every handled key returns true, and any other
     * key goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            if (!event.isCtrlPressed) {
                if (keyCode == 61 || keyCode == 99 || keyCode == 100 || keyCode == 102 || keyCode == 104
                    || keyCode == 103 || keyCode == 105
                ) {
                    val navigator = pageNavigator()
                    navigator.showAllApps(navigator.allAppsAnchor)
                    return true
                }
                // KEYCODE_1 to KEYCODE_9 are 8 to 16, so keyCode - 7 gives a 1-based favorite
                // index: the "3" key (10) opens favorite 3.
                if (keyCode in 8..16) {
                    pageNavigator().openFavorite(homeListController, keyCode - 7)
                    return true
                }
            } else {
                if (keyCode == 29) {
                    get<ActionLauncher>().launchDefault()
                    return true
                }
                if (keyCode == 30) {
                    pageNavigator().openSidePanel(false)
                    return true
                }
                if (keyCode == 44) {
                    (get<StoreLauncher>() as StoreLauncherImpl).open(null, 1)
                    return true
                }
                if (keyCode == 47) {
                    SettingsActivity.Companion.start(this, null)
                    return true
                }
                if (keyCode == 51) {
                    val intent = Intent(this, WallpaperCollectionActivity::class.java)
                    // Starts wallpapers in a new, cleared task with slide animations. If the start
                    // fails, an unknown-error toast is shown, and the key still counts as handled.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.sourceBounds = null
                    val options = ActivityOptions.makeCustomAnimation(
                        this, R.anim.slide_in_bottom,
                        R.anim.slide_out_top
                    )
                    try {
                        startActivity(intent, ActivityOptionsUtils.toBundle(options))
                    } catch (e: Exception) {
                        Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show()
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Ignored before the first global layout, which does its own pass, and when all four
        // bounds are unchanged. A real bounds change forces the list to re-apply its padding.
        if (!layoutDone || top == oldTop && bottom == oldBottom && left == oldLeft && right == oldRight) {
            return
        }
        onInsetsOrHeightChanged(true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent, false)
    }

    /**
     * Clears the visible page before super.onPause; onResume sets it again.
     */
    override fun onPause() {
        (pageVisibilityTracker as PageVisibilityTrackerImpl).setVisiblePage(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before recreate(), so the check in recreate() lets this call
        // through.
        if (recreatePending) {
            recreatePending = false
            recreate()
        }
        val tracker = pageVisibilityTracker
        val page = pageNavigator().currentPage()
        (tracker as PageVisibilityTrackerImpl).setVisiblePage(page)
        // The home refresh runs on every resume while the home page is current.
        if (pageNavigator().currentPage() == Page.HOME) {
            val refresher = homeRefresher
            refresher.scope.launch(
                block = RefreshTask(refresher, null, 22)
            )
        }
    }

    /**
     * Each listed key re-runs only the update it affects. SHOW_WORK_SECTION and NOTIFICATION_DOTS
     * reload the list, and SHIFT_WALLPAPER launches a coroutine. Keys that are not listed, and a
     * null key, do nothing.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        when (key) {
            "dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE" -> updateOrientation()
            "dralalio.launcher.key.HIDE_STATUS_BAR" -> updateStatusBarMode()
            "dralalio.launcher.key.SHOW_WORK_SECTION", "dralalio.launcher.key.NOTIFICATION_DOTS" -> homeListController.reload()
            "dralalio.launcher.key.SHIFT_WALLPAPER" -> lifecycleScope.launch(
                block = MessagingAppTask(this, null, 26) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val handler = homeButtonHandler
        val activity = handler.activity
        val now = SystemClock.elapsedRealtime()
        // Written on every start. handleIntent compares home presses against it and ignores
        // actions for 700 ms after a start.
        HomeButtonHandler.lastStartTime = now
        // handler.started is cleared in onStop, so this block runs once per start. After a stop
        // longer than 3 s, HOME, ALL and SEARCH pages return to home. If the page was not home, a
        // refresh is also launched and a list action is posted.
        if (!handler.started) {
            handler.started = true
            if (!ContextUtils.isWithin(HomeButtonHandler.lastStopTime, 3000L, now)) {
                val page = handler.pageNavigator.currentPage()
                val home = Page.HOME
                if (page == home || page == Page.ALL || page == Page.SEARCH) {
                    handler.returnToHome(true)
                    if (page != home) {
                        activity.lifecycleScope.launch(
                            block = RefreshTask(handler, null, 10)
                        )
                        val list = activity.homeListController
                        list.recyclerView.post(PostedAction(9, list))
                    }
                }
            }
        }
        val host = widgetHost
        // Widgets resume listening on start only where the device pauses them in onStop.
        if (DeviceFeatures.pauseWidgetsWhenStopped && !host.isListening) {
            host.startListening()
        }
    }

    override fun onStop() {
        super.onStop()
        val handler = homeButtonHandler
        // Read by the 3 s check in the next onStart.
        HomeButtonHandler.lastStopTime = SystemClock.elapsedRealtime()
        handler.started = false
        val host = widgetHost
        if (DeviceFeatures.pauseWidgetsWhenStopped && host.isListening) {
            host.stopListening()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val handler = homeButtonHandler
        if (!hasFocus) {
            // The loss time feeds the 100 ms grace window that handleIntent uses for home presses
            // that arrive just after focus was lost.
            handler.focusLostTime = SystemClock.elapsedRealtime()
        }
        handler.hasWindowFocus = hasFocus
    }

    /**
     * Back always returns to home without finishing the activity, and reports the event as
     * handled.
     */
    override fun handleBackPressed(): Boolean {
        homeButtonHandler.returnToHome(false)
        return true
    }

    override fun recreate() {
        // A recreate asked for while recreatePending is set and the activity is below RESUMED is
        // dropped; onResume then performs it.
        if (recreatePending
            && !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        ) {
            return
        }
        super.recreate()
    }

    override fun startSearch(
        initialQuery: String?,
        selectInitialQuery: Boolean,
        appSearchData: Bundle?,
        globalSearch: Boolean
    ) {
        // The page is read before openSearch, so a query that arrives while search is already
        // shown is appended rather than replacing the text.
        val onSearchPage = pageNavigator().pageState.page == Page.SEARCH
        if (!onSearchPage) {
            pageNavigator().openSearch()
        }
        if (initialQuery != null) {
            // When appending, the cursor moves to the end, and selectInitialQuery selects only the
            // appended part: "ab" plus "cd" gives "abcd", with the selection covering 2 to 4.
            if (onSearchPage) {
                val searchField = searchBarController.searchField
                searchField.append(initialQuery)
                val text = checkNotNull(searchField.text)
                val length = text.length
                searchField.setSelection(length)
                if (selectInitialQuery) {
                    searchField.setSelection(length - initialQuery.length, length)
                    return
                }
            } else {
                // Opening search fresh replaces the field's text with the query, puts the cursor
                // at its end, and selects all of it when asked.
                val searchField = searchBarController.searchField
                searchField.setText(initialQuery)
                searchField.setSelection(initialQuery.length)
                if (selectInitialQuery) {
                    searchField.selectAll()
                }
            }
        }
    }

    fun updateScrollClipBounds() {
        val view = scrollbarView
        val searchBar = searchBarController
        var rect: Rect? = null
        // keep the list from drawing behind the visible search bar
        if (searchBar.isShowing && !searchBar.isCollapsing) {
            val metrics = layoutMetrics as LayoutMetricsImpl
            // The clip starts halfway down the toolbar: a 24 px status bar, 8 px margin and 64 px
            // toolbar give a top of 24 + 8 + 32 = 64. A null rect removes clipping while the bar
            // is hidden or collapsing.
            val toolbarTop = metrics.systemBarInsets.top + metrics.toolbarMarginVertical
            val clipTop = metrics.toolbarHeight / 2 + toolbarTop
            rect = Rect(0, clipTop, scrollbarView.width, scrollbarView.height)
        }
        view.clipBounds = rect
    }

    /** The screens shown over home, such as the first start. */
    val activeOverlays = app.launcher.OverlayRegistry()

    /** Set while the first start shows: home is then immersive. */
    var launchedToOnboarding by ::immersiveMode

    /**
     * Same as updateStatusBarMode.
     */
    fun updateStatusBarVisibility() = updateStatusBarMode()

    /** The home grid's controller; null while home shows as the list ([homeListController]). */
    @JvmField
    var gridController: HomeGridController? = null

    /** The state of the home list, as the container holds it. */
    val hostState: HostState by lazy(LazyThreadSafetyMode.NONE) { get<HostState>() }

    /** The view that holds home's content. */
    val homeView: ViewGroup
        get() = rootView

    /**
     * Returned as Any by themeController() and stateHolder() below, and created together with the
     * activity.
     */
    private val themeController = ThemeController()
    private val stateHolder = LauncherStateHolder()

    override fun themeController(): Any = themeController

    override fun stateHolder(): Any = stateHolder
}
