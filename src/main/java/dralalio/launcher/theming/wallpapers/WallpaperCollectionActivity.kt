/*
 * Shows the wallpaper collection screen: a list with a card for picking your own image, followed
 * by the wallpapers from the repository's manifest. onCreate sets the theme and edge-to-edge
 * window, wires the views, sizes the list below the toolbar background and then starts
 * loadWallpapers in the lifecycle scope. loadWallpapers fills the adapter on success. When the
 * server is unreachable it shows an error card and schedules a single retry 20 seconds later. Any
 * other connection error goes to the injected CallState. jobSupervisor is the state shared between
 * these calls, holding the pending retry or null.
 */
package dralalio.launcher.theming.wallpapers

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.launcher.BackCallback
import androidx.activity.viewModels
import app.launcher.WallpaperViewModel
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.theming.WallpaperThemeManager
import dralalio.launcher.ui.LoadingAnimationView
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import common.ActivityAction
import app.launcher.BaseActivity
import app.launcher.CallState
import app.launcher.CollectionType
import app.launcher.IconPackSpanSizeLookup
import common.InsetsHandler
import common.RetryAction
import app.launcher.RubberBandEdgeEffectFactory
import app.launcher.ShowErrorAction
import app.launcher.ThemeHelper
import common.ViewModelKey
import app.launcher.WallpaperCollectionAdapter as WallpaperAdapter
import app.launcher.WallpaperButtonCardItem
import dralalio.launcher.theming.wallpaper.management.WallpaperRepository
import app.launcher.WallpaperTextCardItem
import app.launcher.PickImageContract
import app.launcher.RequestLauncher
import app.launcher.WallpaperPickListener
import common.applyColorFilter
import common.completeExceptionally
import common.getAttrColor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class WallpaperCollectionActivity : BaseActivity() {

    lateinit var loadingAnimationView: LoadingAnimationView
    lateinit var rootView: ConstraintLayout
    lateinit var rubberBandLayout: RubberBandLayout
    lateinit var motionLayout: MotionLayoutRubberBandChild

    lateinit var recyclerView: RecyclerView
    lateinit var headerTextView: TextView

    /**
     * Hooks read by BaseActivity. The container is the root view, so getContainerView may only be
     * called after onCreate has assigned rootView.
     */
    override fun getCollectionType() = CollectionType.WALLPAPERS
    override fun isFullscreenEnabled() = true
    override fun getContainerView(): ViewGroup = rootView

    private val themeHelper: ThemeHelper by inject()
    /** The error handler, looked up on first use; the error card's action reports through it. */
    @JvmField
    val loadLazy: Lazy<CallState> = inject()
    /**
     * Delegates to loadLazy, so both names refer to one CallState instance, which is created on
     * the first read.
     */
    private val loadJob: CallState by loadLazy
    private val repository: WallpaperRepository by inject()
    /**
     * Public read access to the privately injected repository.
     */
    val wallpaperRepository get() = repository
    lateinit var adapter: WallpaperAdapter

    val viewModel: WallpaperViewModel by viewModels()
    @JvmField
    var isLoaded = false

    /** The photo picker of the "your own image" card (action 1); a picked image opens in the theme editor. */
    @JvmField
    val requestLauncher = RequestLauncher(registerForActivityResult(PickImageContract(), WallpaperPickListener(this)))

    /**
     * The bar at the bottom of the screen that WallpaperPickListener's insets pad. This layout has
     * none and that insets listener is not installed (InsetsHandler pads the root), so it stays unset.
     */
    lateinit var bottomBarView: View

    lateinit var backCallback: BackCallback
    /**
     * The pending auto-retry coroutine, or null when none is scheduled. loadWallpapers uses it to
     * avoid stacking retries.
     */
    var jobSupervisor: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast assumes BaseActivity's themeManager is a WallpaperThemeManager. The black dark
        // theme is chosen only when the current settings ask for it.
        if ((themeManager as WallpaperThemeManager).settings.current.useBlackAsDarkTheme) {
            setTheme(R.style.DefaultTheme_Black)
        } else {
            setTheme(R.style.DefaultTheme)
        }
        theme.applyStyle(R.style.ThemeOverlay_SystemBars_Transparent, true)
        // With decor fitting turned off, content draws under the system bars, and the
        // InsetsHandler installed below is what pads the root.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.wallpapers_activity)
        rootView = findViewById(R.id.root_view)
        rubberBandLayout = findViewById(R.id.rubber_band_layout)
        headerTextView = findViewById(R.id.header_text_view)
        recyclerView = findViewById(R.id.recycler_view)
        loadingAnimationView = findViewById(R.id.loading_animation_view)
        // Looked up as nullable; without a toolbar background the list keeps its padding and gets
        // no clip.
        val toolbarBackground = findViewById<View?>(R.id.toolbar_background)
        motionLayout = findViewById(R.id.motion_layout)
        // The motion layout and the list's edge effects are wired to the same RubberBandLayout
        // instance.
        motionLayout.setRubberBandLayout(rubberBandLayout)
        recyclerView.edgeEffectFactory = RubberBandEdgeEffectFactory(rubberBandLayout)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsHandler(this))
        adapter = WallpaperAdapter(this, this)
        recyclerView.also { recyclerView ->
            val layoutManager = WallpaperLayoutManager(this, rubberBandLayout)
                .also {
                    it.spanSizeLookup = IconPackSpanSizeLookup(this, it, 1)
                }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // The toolbar's height is only known after layout, so the sizing runs at once if
            // layout is done and otherwise waits for the next layout pass. Example: paddingTop 24
            // and toolbar height 56 give top padding 80 and a clip starting at 28, so rows
            // scrolling up disappear halfway down the toolbar. A bottom of Int.MAX_VALUE leaves
            // the bottom unclipped.
            if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                toolbarBackground?.apply {
                    val initialOffset = recyclerView.paddingTop + height
                    recyclerView.clipBounds = Rect(
                        /* left = */ 0,
                        /* top = */ height / 2,
                        /* right = */ recyclerView.width,
                        /* bottom = */ Int.MAX_VALUE
                    )
                    recyclerView.setPadding(
                        recyclerView.paddingLeft,
                        initialOffset,
                        recyclerView.paddingRight,
                        recyclerView.paddingBottom,
                    )
                    // Scrolls back to the first item so it sits just under the enlarged padding.
                    recyclerView.scrollToPosition(0)
                }
            } else {
                recyclerView.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first so the sizing runs once. Each run adds the toolbar
                            // height to the current top padding, so repeated layouts would keep
                            // growing it.
                            v.removeOnLayoutChangeListener(this)
                            if (toolbarBackground == null) return
                            val initialOffset = recyclerView.paddingTop + toolbarBackground.height
                            recyclerView.clipBounds = Rect(
                                /* left = */ 0,
                                /* top = */ toolbarBackground.height / 2,
                                /* right = */ recyclerView.width,
                                /* bottom = */ Int.MAX_VALUE
                            )
                            recyclerView.setPadding(
                                recyclerView.paddingLeft,
                                initialOffset,
                                recyclerView.paddingRight,
                                recyclerView.paddingBottom,
                            )
                            recyclerView.scrollToPosition(0)
                        }
                    },
                )
            }
        }

        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed; back handling routes through action 0.
        backCallback = BackCallback(false, ActivityAction(this, 0)).also { onBackPressedDispatcher.addCallback(this, it) }

        // Runs in lifecycleScope, so the load, including its delays, is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            loadWallpapers()
        }
    }

    /**
     * Loads the manifest and fills the list. It is called from onCreate and again by the scheduled
     * retry, so every step must tolerate running more than once.
     */
    suspend fun loadWallpapers() {
        loadingAnimationView.applyColorFilter(
            loadingAnimationView.context.getAttrColor(R.attr.onBackgroundColor),
            "**"
        )
        loadingAnimationView.startAnimation()
        // The card lists are rebuilt on each call: action 1 is the own-image card, and action 2 is
        // the retry offered with the error state.
        val enabledItems = buildList {
            add(WallpaperButtonCardItem(ActivityAction(this@WallpaperCollectionActivity, 1)))
        }
        val actionsOnError = buildList {
            add(RetryAction(ActivityAction(this@WallpaperCollectionActivity, 2)))
        }
        // fetchManifest returns a Result, and both of its branches are handled by the fold below.
        val result = repository.fetchManifest()
        result.fold(
            onSuccess = { manifest ->
                jobSupervisor?.cancel()
                loadingAnimationView.fadeOutAndHide()
                adapter.updateSections(
                    enabledItems,
                    manifest.wallpapers,
                    actionsOnError
                )
                recyclerView.layoutManager?.scrollToPosition(0)
                jobSupervisor = null
            },
            onFailure = { e ->
                val error = e as ServerConnectionException
                val action = WallpaperTextCardItem(
                    ShowErrorAction(
                        19,
                        this@WallpaperCollectionActivity,
                        error,
                    )
                )
                delay(500)

                loadingAnimationView.fadeOutAndHide()
                when (error) {
                    is ServerUnreachableException -> {
                        adapter.updateSections(
                            listOf(action),
                            emptyList<Any>(),
                            actionsOnError,
                        )
                        // The guard keeps at most one retry pending, even if failures happen while
                        // a retry is waiting.
                        if (jobSupervisor == null) {
                            jobSupervisor = lifecycleScope.launch {
                                delay(20_000L)
                                // Cleared before reloading, so a later failure can schedule a
                                // fresh retry. The success branch then finds no job to cancel and
                                // does not cancel the coroutine it is running in.
                                jobSupervisor = null
                                loadWallpapers()
                            }
                        }
                    }
                    else -> {
                        // This is the first read of loadJob, so the CallState is resolved here.
                        // Unlike the unreachable case, no error card or retry is set up.
                        loadJob.completeExceptionally(error)
                        loadingAnimationView.fadeOutAndHide()
                    }
                }
            },
        )
    }

    companion object {
        /** The photo picker's request code; the callers only read it. */
        const val requestCode = 1
        /**
         * The same value under a constant-style name.
         */
        const val REQUEST_CODE = requestCode

        /** No extra window flags. */
        const val DEFAULT_FLAGS = 0
    }
}
