/*
 * Routes each value a flow delivers to one of several behaviours chosen by caseIndex, so one
 * collector class serves many call sites. The branches forward and record inputs, turn theme and
 * accent settings into values, load repository data on the IO dispatcher, drop or cut off values,
 * apply a palette or a home action to a HomeActivity, match names, and start a shared flow for its
 * first subscriber. The constructors only fill caseIndex, flow and collected. Each branch casts
 * flow and collected to the types it needs, so an index paired with the wrong objects fails with
 * ClassCastException when the first value is emitted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import dralalio.launcher.screen.CustomExtendedFab
import dralalio.launcher.scrollbar.ScrollbarHandle
import dralalio.launcher.theming.BackgroundTintView
import dralalio.launcher.theming.ColorPalette
import dralalio.launcher.theming.ThemePreferences
import dralalio.launcher.ui.HomeActivity

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.io.Serializable
import java.util.ArrayList

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter : FlowCollector<Any?> {
    /**
     * Picks the branch in emit: 0 to 12 each have their own branch, and any other index goes to
     * the else branch.
     */
    val caseIndex: Int
    /**
     * Usually the downstream collector, but case 8 reads it as an EventDispatcher, case 9 as the
     * HomeActivity, case 11 as ShortcutPreviewOptions and the else branch as an UpdateHandler.
     */
    val flow: Any?
    val collected: Any?
    constructor(caseIndex: Int, flow: Any?, collected: Any?) {
        this.caseIndex = caseIndex
        this.flow = flow
        this.collected = collected
    }
    /**
     * Fixes the index at 7 and casts the action to SuspendAction here, so a provider of the wrong
     * kind fails at construction rather than at the first emit.
     */
    constructor(fn: FlowCollector<Any?>, action: OnboardingContentProvider) {
        this.caseIndex = 7
        this.flow = fn
        this.collected = action as SuspendAction
    }
    /**
     * Holds the same fields as the first constructor with the parameters in another order; the
     * serializable becomes collected.
     */
    constructor(serializable: Serializable, flow: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.collected = serializable
        this.flow = flow
    }

    /**
     * The value goes downstream before it is added to the list in collected, so if the downstream
     * emit throws, the value is not recorded.
     */
    suspend fun emit(value: Input?) {
        val downstream = flow as FlowCollector<Any?>
        downstream.emit(value)
        (this.collected as ArrayList<Input?>).add(value)
    }

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> emit(value as Input?)
            1 -> {
                val downstream = flow as FlowCollector<Any?>
                // The incoming value is ignored: each upstream emission only triggers a new fetch,
                // and the fetch result is what goes downstream.
                val source = (collected as SourceHolder).source as ResultSource
                downstream.emit((source as ResultSourceImpl).fetch())
            }
            2 -> {
                val downstream = flow as FlowCollector<Any?>
                val preferences = (((collected as ThemeModeSource).component as SettingsComponent) as SettingsComponentImpl)
                    .preferences as ThemePreferences
                val themeMode = preferences.themeMode()
                // A mode of 1 maps to light and 2 maps to dark; any other number, such as 0, maps
                // to the system mode.
                val mode: Any = if (themeMode != 1) {
                    if (themeMode != 2) ThemeModeSystem else ThemeModeDark
                } else {
                    ThemeModeLight
                }
                downstream.emit(mode)
            }
            3 -> {
                val downstream = flow as FlowCollector<Any?>
                val repository = (collected as AccentColorSource).repository as SettingsRepository
                val color = ((repository as SettingsRepositoryImpl).preferences as ThemePreferences).accentColor()
                // Zero means that no accent is set; any other int is wrapped in AccentColor as it
                // stands.
                val accent: Any = if (color == 0) NoAccentColor else AccentColor(color)
                downstream.emit(accent)
            }
            4 -> {
                val downstream = flow as FlowCollector<Any?>
                val repository = (collected as RepositoryRef).repository as AppRepository
                // The value is again only a trigger. The repository task runs through
                // Helpers.withContext with DispatcherProvider.io, and the emit waits until the
                // loaded result is returned.
                val loaded = Helpers.withContext(
                    DispatcherProvider.io,
                    RepositoryTask(repository as AppRepositoryImpl, null, 16)
                )
                downstream.emit(loaded)
            }
            5 -> {
                // Skips the first value, passes on every later one.
                val counter = collected as Ref.IntRef
                // The counter lives in collected, so it persists across emits. With counter 0, the
                // first value only raises it to 1; the second value sees 1 and goes downstream.
                // The counter stops growing once it reaches 1.
                val skipped = counter.element
                if (skipped >= 1) {
                    val downstream = flow as FlowCollector<Any?>
                    downstream.emit(value)
                } else {
                    counter.element = skipped + 1
                }
            }
            6 -> {
                // Stops the collection at the first value the predicate rejects.
                val predicate = collected as Predicate
                var emitted = false
                // The predicate result is cast to Boolean. The abort passes this collector as its
                // owner, so the abort can be matched to this collector.
                if (predicate.invoke(value) as Boolean) {
                    val downstream = flow as FlowCollector<Any?>
                    downstream.emit(value)
                    emitted = true
                }
                if (!emitted) {
                    throw AbortFlowException(this)
                }
            }
            7 -> {
                // The action runs before the value is forwarded, so if the action throws, the
                // value never reaches downstream.
                val downstream = flow as FlowCollector<Any?>
                val action = collected as SuspendAction
                (action as OnboardingContentProvider).invoke(value)
                downstream.emit(value)
            }
            8 -> {
                // Nothing is emitted downstream here; the palette is applied straight to the
                // activity's views. The !! calls throw if the tint view or the scrollbar
                // controller is not set yet.
                val palette = value as ColorPalette
                val dispatcher = flow as EventDispatcher
                val activity = collected as HomeActivity
                val view: BackgroundTintView? = activity.backgroundTintView
                view!!.setBackgroundColor(palette.background)
                val controller: FastScrollController? = activity.scrollbarController
                val primary = palette.primary
                val accent = palette.accent
                val handle: ScrollbarHandle = controller!!.handle
                handle.accentColor = accent
                // AppFlags.enabled decides how the handle is tinted: through a tint list, or
                // through a MULTIPLY colour filter on its background drawable.
                if (AppFlags.enabled) {
                    handle.setBackgroundTintList(ColorStateList.valueOf(primary))
                } else {
                    handle.background.setColorFilter(primary, PorterDuff.Mode.MULTIPLY)
                }
                handle.accentPaint.setColor(accent)
                handle.invalidate()
                val button: FloatingActionButton? = activity.largeFab
                // Both buttons are passed to the dispatcher even when they are null.
                dispatcher.applyPalette(button, palette)
                val fab1: CustomExtendedFab? = activity.fab
                dispatcher.applyPalette(
                    fab1,
                    palette
                )
            }
            9 -> {
                val action = value as HomeAction
                val activity = flow as HomeActivity
                // The action is dispatched by its ordinal; ordinals above 12 throw
                // NoWhenBranchMatchedException.
                when (action.ordinal) {
                    0 -> activity.pagerHolder!!.pager.setPage(0)
                    1 -> {
                        val recyclerView: RecyclerView = activity.scrollbarController!!.list.recyclerView
                        val layoutManager = recyclerView.layoutManager
                        // Scrolls smoothly back to position 0; if no layout manager is attached,
                        // nothing happens.
                        layoutManager?.smoothScrollToPosition(recyclerView, null, 0)
                    }
                    2 -> activity.pagerHolder!!.pager.scrollToEnd()
                    3 -> activity.scrollbarController!!.setScrollbarShown(false)
                    4 -> {
                        val transition = collected as DeferredTransition
                        val controller: FastScrollController? = activity.scrollbarController
                        val target = transition.pendingTarget
                        // Target and item are cleared before the launch, so repeating this action
                        // cannot start the same transition twice. If a target is set but there is
                        // no item, only the target is cleared.
                        if (target != null) {
                            transition.pendingTarget = null
                            val item = transition.pendingItem
                            if (item != null) {
                                transition.pendingItem = null
                                transition.tracker.release(item)
                                Helpers.launch(
                                    transition.scope, null, 0,
                                    TransitionTask(item, controller, target, null), 3
                                )
                            }
                        }
                    }
                    5 -> {
                        val controller = activity.scrollbarController!!
                        // An animation is created only when none exists, so repeated hint actions
                        // do not stack animations.
                        if (controller.hintAnimator == null) {
                            controller.hintAnimator = ScrollHintAnimation(controller)
                        }
                    }
                    6 -> {
                        val controller = activity.scrollbarController!!
                        val hint = controller.hintAnimator
                        if (hint != null) {
                            (hint.animator as ValueAnimator).cancel()
                        }
                        // The field is cleared after cancelling so that the next hint action can
                        // create a fresh animation.
                        controller.hintAnimator = null
                    }
                    // Actions 7 and 8 switch the pager's disallow-intercept flag on and off.
                    7 -> activity.pagerHolder!!.pager.requestDisallowInterceptTouchEvent(true)
                    8 -> activity.pagerHolder!!.pager.requestDisallowInterceptTouchEvent(false)
                    9 -> {
                        if (!activity.isSheetOpen) {
                            (activity.sheetHolder!!.behavior as SheetBehavior).open(1)
                        }
                    }
                    10 -> {
                        // Closes the sheet only while it is open and its state is not 1.
                        if (activity.isSheetOpen && activity.sheetState != 1) {
                            (activity.sheetHolder!!.behavior as SheetBehavior).close(1)
                        }
                    }
                    11 -> {
                        activity.pagerHolder!!.pager.scrollToEnd()
                        val searchBar = activity.searchBar!!
                        val view: View = searchBar.inputView
                        view.requestFocus()
                        // Flag 1 is InputMethodManager.SHOW_IMPLICIT; the input view gets focus
                        // before the keyboard is requested.
                        searchBar.host.inputMethodManager().showSoftInput(view, 1)
                    }
                    12 -> {
                        // Fetches BuildInfo from the activity's scope and passes its fields to
                        // BuildInfoDialog.
                        val info = Helpers.scopeOf(activity).get(BuildInfo::class, null, null) as BuildInfo
                        BuildInfoDialog(
                            activity, info.appName, info.versionName, info.versionCode,
                            info.packageName, info.buildType, info.flavor,
                            info.buildDate
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            10 -> {
                val downstream = flow as FlowCollector<Any?>
                val available = value as Set<String>
                val wanted = collected as Array<String>
                // Matching ignores case and keeps the wanted spelling. For example, wanted
                // ["Camera"] with available {"camera", "CAMERA"} gives {"Camera"} once, because
                // the result is a set.
                val matched = buildSet {
                    for (s in wanted) {
                        for (s1 in available) {
                            if (s.equals(s1, true)) {
                                add(s)
                            }
                        }
                    }
                }
                // An empty match emits nothing rather than an empty set.
                val nonEmpty = if (!matched.isEmpty()) matched else null
                if (nonEmpty != null) {
                    downstream.emit(nonEmpty)
                }
            }
            11 -> {
                val v = value as Input?
                val list = collected as ArrayList<Input?>
                // The list in collected keeps growing across emits. The options receive a copy of
                // it, so later additions do not change items that were already published.
                list.add(v)
                val options = flow as ShortcutPreviewOptions?
                options!!.items = ItemList(ArrayList(list))
                // Refreshes only when a refresh is pending or the query is not empty; the flag is
                // cleared before refresh runs.
                if (options.pendingRefresh || options.query.isNotEmpty()) {
                    options.pendingRefresh = false
                    options.refresh()
                }
            }
            // The value is read as a number, and it is truncated to Int if it is of another
            // numeric type.
            12 -> onSubscriptionCount((value as Number).toInt())
            else -> {
                // Every index outside 0 to 12 ends here and passes the value on to the handler
                // together with the target held in collected.
                val update = value as Update
                (flow as UpdateHandler).handle(collected as UpdateTarget, update)
            }
        }
    }

    // Sends START once, when the first subscriber arrives.
    suspend fun onSubscriptionCount(count: Int) {
        // A count of zero or below is ignored. The Flag in collected keeps START from being sent
        // again, even if the count falls to zero and rises again later.
        if (count > 0) {
            val started = collected as Flag
            if (!started.value) {
                started.value = true
                val downstream = flow as FlowCollector<Any?>
                downstream.emit(ShareCommand.START)
            }
        }
    }
}
