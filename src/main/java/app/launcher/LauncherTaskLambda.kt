/*
 * Runs many unrelated launcher coroutine tasks through one SuspendLambda: the label fixed at
 * construction picks a branch of invokeSuspend, and state holds the object that branch casts and
 * works on. A caller invokes the lambda with a scope and completion, invoke builds a fresh copy
 * through create, and that copy runs invokeSuspend. Each branch sets step to its next resume point
 * before a suspending call that gets this object as continuation. If that call suspends, a later
 * resume re-enters the same branch with the call's outcome in result. Two-value tasks also carry
 * an owner and use labels raised by 100.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.os.Build
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.TextView

import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.await
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import dralalio.launcher.R
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.text.TextEditorModel
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.ui.CloseAppAnimationView

import com.google.android.material.switchmaterial.SwitchMaterial

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Executors

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.chromium.net.CronetEngine
import org.koin.core.context.GlobalContext

/**
 * Shared coroutine body for several launcher tasks: [label] selects the task,
 * [step] records where a suspended task resumes.
 */
class LauncherTaskLambda : SuspendLambda, (CoroutineScope, Continuation<Any?>) -> Any? {
    /**
     * Chosen once by a constructor and never changed: 0 to 27, 103 and 120 have their own
     * branches, and any other value, such as the 28 that create produces for its fallback, runs
     * the StartupTask branch.
     */
    val label: Int
    /**
     * The object a task acts on, cast in its branch to the type that label expects; for the
     * two-value tasks it holds the captured value, or Unit when that value was null.
     */
    val state: Any
    /**
     * Resume point: 0 on first entry, then 1 or 2 as each branch passes a suspending call; an
     * unexpected value makes the branch throw IllegalStateException. For label 17 it carries the
     * page number instead, since that branch never suspends.
     */
    var step: Int = 0

    /**
     * Builds the screen-routing task (label 17); the page is kept in step so create can pass it to
     * the copy and branch 17 can read it back.
     */
    constructor(host: ScreenHost, page: Int, completion: Continuation<Any?>?) : super(2, completion) {
        label = 17
        state = host
        step = page
    }

    /**
     * Builds every one-value task; step keeps its initial 0, so the first invokeSuspend call takes
     * each branch's starting case.
     */
    constructor(state: Any, completion: Continuation<Any?>?, label: Int) : super(2, completion) {
        this.label = label
        this.state = state
    }

    /** What a two-value task acts on besides [state]: the settings switch's owner (ListenerAction). */
    private var owner: Any? = null

    /**
     * The switch tasks of ListenerAction, which capture two values: 3 turns the contact search on
     * (owner a ContactSearchController, value its Session2), 20 turns notification batching on
     * (owner the NotificationListener, value its NotificationBatcher). Their labels are kept apart
     * from the one-value tasks' by 100.
     */
    constructor(owner: Any?, value: Any?, completion: Continuation<Any?>?, label: Int) : super(2, completion) {
        // create subtracts 100 before calling this constructor again, so a copy of a 103 task
        // comes back as 103, not 203.
        this.label = 100 + label
        // The contact search task does not read its value (the session), which may be absent.
        this.state = value ?: Unit
        // Read only by the 103 and 120 branches, and carried into each copy by create.
        this.owner = owner
    }

    /**
     * The scope passed here reaches create as its value but is not used; the copy starts with step
     * 0 except for label 17, whose step is the page.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        val task = create(scope, completion) as LauncherTaskLambda
        if (label == 11) {
            // This task collects forever, so it only ever reports suspension
            task.invokeSuspend(Result.success(Unit))
            // Reached only when collection suspended, because branch 11 throws
            // KotlinNothingValueException if collectInto ever returns.
            return COROUTINE_SUSPENDED
        }
        // Returns either COROUTINE_SUSPENDED or the finished value of the copy's branch, which is
        // Unit for most labels.
        return task.invokeSuspend(Result.success(Unit))
    }

    /**
     * Every suspending branch starts the same way. result.getOrThrow() rethrows a failure
     * delivered on resume, step is set before the call, and a returned COROUTINE_SUSPENDED is
     * passed straight up. When a call finishes without suspending, its value falls through to the
     * same code a later resume would run.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            // Waits for the first action that passes ChoiceFilter(1, 0), then closes the panel
            // according to which of the three UserChoice ordinals arrived.
            0 -> {
                val panel = state as OverlayPanel
                val action: Any?
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        step = 1
                        // The panel's action source is searched by firstMatching with this object
                        // as continuation, so a suspended search resumes here with step 1 and the
                        // matching action in result.
                        action = LauncherActivity.firstMatching(panel.actionSource.actions, ChoiceFilter(1, 0), this)
                        if (action === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> action = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                when ((action as UserChoice).ordinal) {
                    // Ordinal 0 closes the whole stack of panels before closing the host; ordinal
                    // 1 closes only the host, with the same arguments.
                    0 -> {
                        val stack = panel.panelStack
                        // The stack's closing flag is raised before any entry is dismissed.
                        stack.closing.set(true)
                        val panels = stack.entries.panels
                        // Dismiss stacked panels from the top down
                        for (index in panels.indices.reversed()) {
                            panels[index].dismiss()
                        }
                        panel.host.close(true, 2097152L)
                    }
                    1 -> panel.host.close(true, 2097152L)
                    // Ordinal 2 leaves everything open; an ordinal outside 0 to 2 throws
                    // NoWhenBranchMatchedException.
                    2 -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Resolves a pinned shortcut request, saves the item if it needs saving, and shows it
            // in one of two previews. It uses two resume points: 1 after resolving and 2 after
            // storing.
            1 -> {
                val activity = state as AddItemActivity
                val stored: Any?
                if (step == 2) {
                    stored = result.getOrThrow()
                } else {
                    val resolved: Any?
                    when (step) {
                        0 -> {
                            result.getOrThrow()
                            val repository = activity.shortcutRepository.value as DefaultShortcutRepository
                            val request: LauncherApps.PinItemRequest? = activity.pinRequest
                            step = 1
                            // The pin request is handed over as read from the activity, even when
                            // it is null.
                            resolved = repository.resolvePinRequest(request, this)
                            if (resolved === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> resolved = result.getOrThrow()
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val item = resolved as ShortcutItem
                    // An item that needs no saving goes into the launcher repository's pending
                    // shortcuts and the item preview, and the task ends there without storing.
                    if (!item.requiresSaving) {
                        (activity.launcherRepository.value as LauncherRepository).pendingShortcuts.add(item)
                        activity.itemPlacer.value.place(item, activity.binding.itemPreview)
                        return Unit
                    }
                    val repository = activity.shortcutRepository.value as DefaultShortcutRepository
                    // Step 2 marks that the next resume carries the stored item, which is placed
                    // into the shortcut preview rather than the item preview.
                    step = 2
                    stored = repository.store(item, true, this)
                    if (stored === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                activity.itemPlacer.value.place(stored as ShortcutItem, activity.binding.shortcutPreview)
                Unit
            }
            2 -> {
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val controller = (state as WidgetViewModel).controller
                        // Step moves to 1 even though the following setValue does not suspend, so
                        // this branch always finishes on its first run.
                        step = 1
                        val defaultController = controller as DefaultWidgetController
                        (defaultController.uiState as UiStateFlow).setValue(WidgetStateUpdate(defaultController, 0))
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Fades the overlay view out, waits for the animation to end, then removes the overlay
            // root and finishes the overlay.
            3 -> {
                val overlay = state as FadeOverlay
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        // Example: the view's alpha runs down to 0 over 250 ms with the FADE_OUT
                        // interpolator.
                        val animator: ViewPropertyAnimator = overlay.overlayView.animate()
                            .alpha(0f)
                            .setInterpolator(Interpolators.FADE_OUT)
                            .setDuration(250L)
                        step = 1
                        // awaitEnd suspends until the animator ends, so the removal below only
                        // happens after the fade.
                        if (AnimatorAwait.awaitEnd(animator, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs on both the direct path and the resumed path, once the fade has completed.
                overlay.host.container().removeView(overlay.overlayRoot)
                FadeOverlay.finish(overlay)
                Unit
            }
            4 -> {
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val history = (state as HistoryViewModel).history
                        step = 1
                        val store = history as DefaultHistoryStore
                        // Recording is switched off first, and the stored history is cleared after
                        // that; a failed clear is rethrown on resume.
                        store.setRecording(false)
                        if (store.storage.clear(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Builds the suggestions list: an optional featured item loaded on the IO dispatcher,
            // followed by the catalog's entries in random order. The branch returns that list, not
            // Unit.
            5 -> {
                val viewModel = state as SuggestionsViewModel
                val featured: Any?
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val source = viewModel.featuredSource
                        step = 1
                        // withContext moves the featured load to Dispatchers.IO and resumes this
                        // task with its result, which may be null.
                        featured = CoroutineBuilders.withContext(
                            Dispatchers.IO,
                            FeaturedLoadBlock(source as DefaultFeaturedSource, null, 1),
                            this
                        )
                        if (featured === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> featured = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Example: featured F and a catalog of A, a non-suggestion entry and B give [F, A,
                // B] or [F, B, A]. With no featured item the result is just the shuffled
                // suggestions.
                val featuredItem = featured as SuggestionItem?
                buildList {
                    if (featuredItem != null) {
                        add(featuredItem)
                    }
                    // The shuffle works on the list returned by toMutableList.
                    val shuffleList = CollectionUtils.toMutableList(
                        (viewModel.repository as LauncherRepository).catalog.snapshot()
                    )
                    Collections.shuffle(shuffleList)

                    // Only entries that are SuggestionItem are kept, in their shuffled order.
                    val sponsoredAdapterItems = ArrayList<SuggestionItem>()
                    for (item in shuffleList) {
                        if (item is SuggestionItem) {
                            sponsoredAdapterItems.add(item)
                        }
                    }
                    addAll(sponsoredAdapterItems)
                }
            }
            // Marks the current voting results as seen and then records that the results tip was
            // dismissed.
            6 -> {
                val tip = state as VotingResultsTip
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val voting = tip.voting
                        val results = (tip.resultsSource as VotingResultsSource).results()
                        step = 1
                        // The flag below is written only after markSeen completes; if markSeen
                        // fails, getOrThrow rethrows on resume and the flag stays unset.
                        if ((voting as DefaultVotingRepository).markSeen(results, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                LauncherActivity.putBoolean(
                    tip.preferences,
                    "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED",
                    true
                )
                Unit
            }
            // Waits for the first voting state that passes ResponseFilter(17), then either opens
            // the voting screen or records that the tip was dismissed.
            7 -> {
                val tip = state as VotingTip
                val voting = tip.voting
                val choice: Any?
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        step = 1
                        choice = LauncherActivity.firstMatching(
                            (voting as DefaultVotingRepository).state,
                            ResponseFilter(17),
                            this
                        )
                        if (choice === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> choice = result.getOrThrow()
                    // Step 2 is set just before the navigator opens the voting request; a resume
                    // with that step only rethrows a failure or ends with Unit.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Ordinal 0 opens the voting request built from the repository's config, and
                // ordinal 1 sets the tip-dismissed flag. Any other ordinal matches no case, so
                // nothing happens.
                when ((choice as UserChoice).ordinal) {
                    0 -> {
                        step = 2
                        val repository = voting as DefaultVotingRepository
                        val navigator = repository.navigator
                        val config = repository.config
                        navigator.open(
                            VotingRequest(config.source, config.target, repository, config.title, config.payload)
                        )
                    }
                    1 -> LauncherActivity.putBoolean(
                        tip.preferences,
                        "dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED",
                        true
                    )
                }
                Unit
            }
            // Runs the migrations, optionally queues release notes, then stores the version
            // number.
            8 -> {
                val upgrade = state as UpgradeTask
                val preferences: SharedPreferences = upgrade.preferences
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        step = 1
                        // Migrations.run gets this object as continuation, so everything below
                        // runs only once migrations have finished, whether directly or on resume.
                        if (Migrations.run(upgrade, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Release notes are queued only when onboarding is already complete.
                if (OnboardingPrefs.isCompleted(preferences)) {
                    (GlobalContext.get()
                        .get<Any>(ReleaseNotes::class, null, null) as ReleaseNotes).setShowPending(true)
                }
                // A failed migration is rethrown by getOrThrow, so the stored version is not
                // updated in that case. apply() commits to memory at once and writes to disk in
                // the background.
                val editor: SharedPreferences.Editor = preferences.edit()
                editor.putInt("dralalio.launcher.key.VERSION_NAME", 1614)
                editor.apply()
                Unit
            }
            // Waits 2000 ms, then releases the holder's wake lock; a holder without a lock is left
            // as it is.
            9 -> {
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        step = 1
                        if (Delays.delay(2000L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val lock = (state as WakeHolder).lock
                if (lock != null) {
                    lock.wakeLock.release()
                }
                Unit
            }
            // Runs the loader and wraps whatever it produced, including null, in a LoadResult that
            // becomes this task's result.
            10 -> {
                val loaded: Any?
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val loader = state as ContentLoader
                        step = 1
                        loaded = loader.load(this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> loaded = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                LoadResult(loaded)
            }
            // Forwards every event from the text editor model to the panel through
            // ForwardingCollector(0, panel). invoke always reports this task as suspended.
            11 -> {
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val panel = state as TextPanel
                        val events = (panel.model as TextEditorModel).events
                        val collector = ForwardingCollector(0, panel)
                        step = 1
                        if (events.flow.collectInto(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // collectInto returning at all, directly or on resume, ends the task with this
                // exception instead of a value.
                throw KotlinNothingValueException()
            }
            // Collects the controller's query flow with repeats filtered by
            // DistinctFlow(KeySelector(28)), forwarding each query to the controller. The task
            // finishes when the child scope's block does.
            12 -> {
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val controller = state as SearchController
                        val queries = controller.queryFlow
                        val distinct = DistinctFlow(KeySelector(28), queries, null)
                        val collector = ForwardingCollector(1, controller)
                        step = 1
                        val block = CollectBlock(distinct, collector, null, 18)
                        // The child scope is built from this coroutine's context with this object
                        // as its continuation, so the collection is tied to this task.
                        val scope = ChildScope(context, this, 0)
                        // runUndispatched starts the block on the current thread at once, without
                        // going through a dispatcher first.
                        if (CoroutineStarter.runUndispatched(scope, true, scope, block) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Builds a RefreshJob from the dependencies registered in the Koin global context and
            // runs it. state is not read in this branch.
            13 -> {
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val dependencies = GlobalContext.get()
                            .get<Any>(RefreshDependencies::class, null, null) as RefreshDependencies
                        // The seven dependencies are passed in the order the RefreshJob
                        // constructor takes them.
                        val job = RefreshJob(
                            dependencies.repository,
                            dependencies.api,
                            dependencies.preferences,
                            dependencies.database,
                            dependencies.scheduler,
                            dependencies.connectivity,
                            dependencies.clock
                        )
                        step = 1
                        if (job.run(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Checks READ_CALENDAR and refreshes the calendar widget only when the check answers
            // true; a denial ends the task with nothing changed.
            14 -> {
                val widget = state as CalendarWidget
                val granted: Any?
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val permissions = widget.permissions
                        step = 1
                        granted = (permissions as DefaultPermissionChecker)
                            .isGranted("android.permission.READ_CALENDAR", this)
                        if (granted === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> granted = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val isGranted = granted as Boolean
                if (isGranted) {
                    widget.refresher.refresh()
                }
                Unit
            }
            // Loads calendar events when READ_CALENDAR is granted and publishes them to the view
            // model's UI state. It uses resume points 1 for the permission check and 2 for the
            // load.
            15 -> {
                val viewModel = state as CalendarEventsViewModel
                val events: Any?
                if (step == 2) {
                    events = result.getOrThrow()
                } else {
                    val granted: Any?
                    when (step) {
                        0 -> {
                            result.getOrThrow()
                            val permissions = viewModel.permissions
                            step = 1
                            granted = (permissions as DefaultPermissionChecker)
                                .isGranted("android.permission.READ_CALENDAR", this)
                            if (granted === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> granted = result.getOrThrow()
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A denied permission ends the task before any load, leaving the UI state
                    // untouched.
                    if (!(granted as Boolean)) {
                        return Unit
                    }
                    // The load block runs on Dispatchers.IO through withContext, and its list
                    // arrives in events.
                    val load = BackgroundLoad(viewModel, null, 9)
                    step = 2
                    events = CoroutineBuilders.withContext(Dispatchers.IO, load, this)
                    if (events === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val list = events as List<*>
                val uiState = viewModel.uiState
                // An empty list is turned into an update through StateReducer(9) instead of a new
                // EventsState.
                if (list.isEmpty()) {
                    LauncherActivity.update(uiState, StateReducer(9))
                } else {
                    val ids = list.map { (it as EventInfo).id }
                    // Visible ids are all ids minus the hidden ones. Example: ids [1, 2, 3] with
                    // hidden {2} give visible [1, 3], while the full ids list is kept in the state
                    // as well.
                    val visibleIds = CollectionUtils.minus(ids, CollectionUtils.toSet(viewModel.hiddenIds()))
                    val newState = EventsState(viewModel, list, visibleIds, ids, 1)
                    (uiState as UiStateFlow).setValue(newState)
                }
                Unit
            }
            // After an 800 ms delay, makes the text view transparent and then fades it in once it
            // has a layout.
            16 -> {
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        step = 1
                        if (Delays.delay(800L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (state as TextView).also {
                    it.alpha = 0f
                    // A view that is laid out with no layout pending fades in right away;
                    // otherwise a layout-change listener starts the fade after the next layout.
                    if (it.isLaidOut && !it.isLayoutRequested) {
                        ViewFades.fadeIn(it, false)
                    } else {
                        it.addOnLayoutChangeListener(
                            FadeInLayoutListener(
                                0,
                                it
                            )
                        )
                    }
                }
                Unit
            }
            // Never suspends itself. The page number is read from step, which this branch does not
            // advance, and the branch returns whatever ScreenRouter.show returns.
            17 -> {
                result.getOrThrow()
                ScreenRouter.show(
                    state as ScreenHost,
                    PageRequest(step)
                )
            }
            // Runs the package query block on Dispatchers.IO and returns its result as this task's
            // result.
            18 -> {
                val exported: Any?
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val context: Context = (state as AppScanner).context
                        step = 1
                        // The value from withContext is returned unchanged, so a
                        // COROUTINE_SUSPENDED marker passes straight up to the caller; on resume,
                        // step 1 delivers the query result.
                        exported = CoroutineBuilders.withContext(
                            Dispatchers.IO,
                            PackageQueryBlock(1, context, null),
                            this
                        )
                    }
                    1 -> exported = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                exported
            }
            // Waits 800 ms, then plays the close-app animation on the view held in state.
            19 -> {
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        step = 1
                        if (Delays.delay(800L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (state as CloseAppAnimationView).play()
                Unit
            }
            // Logs the share event, then waits for the app sharer to finish.
            20 -> {
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        // The event is logged before the share starts, so it is recorded even when
                        // the share fails.
                        AnalyticsLogger.logEvent(AnalyticsEvent.Companion, "pref_share")
                        val sharer = (state as ShareHandler).sharer
                        step = 1
                        if ((sharer as DefaultAppSharer).shareApp(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Hands the sync object to SettingsSync.perform and finishes when it does.
            21 -> {
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val sync = state as SettingsSync
                        step = 1
                        if (SettingsSync.perform(sync, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Adapts the worker's startWork future into this coroutine by awaiting it, then
            // returns the worker's outcome.
            22 -> {
                val outcome: Any?
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val worker = state as ConstraintTrackingWorker
                        step = 1
                        // The inner suspend block runs directly with this object as its
                        // continuation; a suspension marker is returned unchanged, and the awaited
                        // outcome arrives later at step 1.
                        outcome = suspend { worker.startWork().await() }.startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                outcome
            }
            // Checks READ_CONTACTS, then reloads the search results.
            23 -> {
                val search = state as ContactsSearch
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val permissions = search.permissions
                        step = 1
                        if ((permissions as DefaultPermissionChecker)
                                .isGranted("android.permission.READ_CONTACTS", this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The answer from the permission check is not read: the results reload whatever it
                // was, once the check has completed without failing.
                search.results.reload()
                Unit
            }
            // Loads feed entries on Dispatchers.IO, stores them on the page, and shows them only
            // while the page is active.
            24 -> {
                val page = state as FeedPage
                val loaded: Any?
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val load = BackgroundLoad(page, null, 13)
                        step = 1
                        loaded = CoroutineBuilders.withContext(Dispatchers.IO, load, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> loaded = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Entries are stored and onEntriesLoaded runs even for an inactive page, so the
                // data is on the page when it becomes active later.
                page.entries = loaded as ArrayList<Any?>
                page.onEntriesLoaded()
                if (page.isActive()) {
                    page.listAdapter()
                        .submit(page.entries, false)
                    page.callbacks.dispatch(page)
                }
                Unit
            }
            // Scans for app changes on Dispatchers.IO and shows one report section for each
            // non-empty change list.
            25 -> {
                val report = state as AppChangeReport
                val scanned: Any?
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val request = report.request
                        // The scanner is built from the report and the four values of the report's
                        // request.
                        val scanner = AppScanner(report, request.source, request.target, request.options, request.filter)
                        step = 1
                        scanned = CoroutineBuilders.withContext(Dispatchers.IO, ScanBlock(scanner, null), this)
                        if (scanned === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> scanned = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val scan = scanned as ScanResult
                val complete = scan.complete
                val removed = scan.removed
                val installed = scan.installed
                val updated = scan.updated
                val failed = scan.failed
                // Written before any section is shown, so scanComplete is set even when all lists
                // are empty.
                report.scanComplete = complete
                // Sections go out in the fixed order failed (4), updated (2), installed (1),
                // removed (3); an empty list shows no section.
                if (!failed.isEmpty()) {
                    report.showSection(4, AppChangeReport.describe(report, failed))
                }
                if (!updated.isEmpty()) {
                    report.showSection(2, AppChangeReport.describe(report, updated))
                }
                if (!installed.isEmpty()) {
                    report.showSection(1, AppChangeReport.describe(report, installed))
                }
                if (!removed.isEmpty()) {
                    report.showSection(3, AppChangeReport.describe(report, removed))
                }
                Unit
            }
            // Builds a Cronet engine and installs a call factory on the network stack. Every
            // failure is logged and ends the task with Unit, leaving the stack's client unchanged.
            26 -> {
                val stack = state as NetworkStack
                var engineResult: Any? = null
                // Step 2 means the engine build already ran, so its outcome is unwrapped here and
                // any Throwable is logged.
                if (step == 2) {
                    try {
                        engineResult = result.getOrThrow()
                    } catch (e: Throwable) {
                        ErrorReporter.logThrowable(e)
                        return Unit
                    }
                } else {
                    when (step) {
                        0 -> {
                            result.getOrThrow()
                            try {
                                val context: Context = stack.context
                                val completion = com.google.android.gms.tasks.TaskCompletionSource<Void>()
                                val task = completion.task
                                // The provider check is read under CronetInstaller.lock. An
                                // installed provider completes the task at once; otherwise a new
                                // thread runs the install and completes it.
                                val installed = synchronized(CronetInstaller.lock) {
                                    CronetInstaller.provider != null
                                }
                                if (installed) {
                                    completion.setResult(null)
                                } else {
                                    Thread(BackgroundInstall(13, context, completion)).start()
                                }
                                step = 1
                                // Waits for that Play services task; a failure arrives through
                                // result at step 1 and is logged there.
                                if (TaskAwaiting.await(task, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            } catch (e: Exception) {
                                // An Exception in the provider phase is logged and stops the task
                                // before any engine is built.
                                ErrorReporter.logException(e)
                                return Unit
                            }
                        }
                        1 -> {
                            try {
                                result.getOrThrow()
                            } catch (e: Exception) {
                                ErrorReporter.logException(e)
                                return Unit
                            }
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // User agent: app version, SDK level and, when known, the manufacturer
                    val version = AppVersion()
                    // The user agent joins the app version, the SDK level and the manufacturer
                    // with spaces, for example "NL/<version> SDK/34 MF/<manufacturer>".
                    val userAgent =
                        arrayOf(
                            "NL/$version",
                            "SDK/${Build.VERSION.SDK_INT}",
                            Build.MANUFACTURER?.let { "MF/$it" }
                        ).joinToString(" ")
                    try {
                        val block = EngineBuildBlock(stack, userAgent, null)
                        step = 2
                        // The engine is built on Dispatchers.Default; if that suspends, the engine
                        // arrives through result at step 2.
                        engineResult = CoroutineBuilders.withContext(Dispatchers.Default, block, this)
                        if (engineResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        ErrorReporter.logThrowable(e)
                        return Unit
                    }
                }
                val engine: CronetEngine
                // If the value is not a CronetEngine, the cast failure is logged and the task
                // ends.
                try {
                    engine = engineResult as CronetEngine
                } catch (e: Throwable) {
                    ErrorReporter.logThrowable(e)
                    return Unit
                }
                // A single CronetCallFactory backed by a cached thread pool is shared by the new
                // NetworkClient and the stack's config.
                val callFactory = CronetCallFactory(engine, Executors.newCachedThreadPool())
                stack.client = NetworkClient(stack.context, callFactory)
                stack.config.callFactory = callFactory
                Unit
            }
            // Waits 800 ms, then checks the switch with id compound_button inside the view held in
            // state.
            27 -> {
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        step = 1
                        if (Delays.delay(800L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (state as View).findViewById<SwitchMaterial>(R.id.compound_button).isChecked = true
                Unit
            }
            // Contact search switch task: asks for READ_CONTACTS and turns the feature on only
            // when the permission is granted.
            103 -> {
                val controller = owner as ContactSearchController
                val granted: Any?
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        // Contact search reads the contacts, so READ_CONTACTS is asked for first.
                        val requester = GlobalContext.get().get<PermissionRequester>()
                        // The request runs directly with this object as its continuation, so a
                        // suspended request resumes here at step 1 with the answer.
                        step = 1
                        granted = suspend { requester.request("android.permission.READ_CONTACTS") }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (granted === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> granted = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A refused permission leaves the contact search off.
                if (granted == true) {
                    // The comparison with true means a null or non-Boolean answer is treated as a
                    // refusal.
                    PreferenceUtils.putBoolean(controller.preferences, "dralalio.launcher.key.ENABLE_CONTACT_SEARCH", true)
                }
                Unit
            }
            // Never suspends: it enables notification batching in the batcher's preferences and
            // returns.
            120 -> {
                result.getOrThrow()
                // The owner may be null; then the setting is still turned on, but notifications
                // already shown are not reprocessed.
                val listener = owner as NotificationListener?
                val batcher = state as NotificationBatcher
                PreferenceUtils.putBoolean(batcher.prefs, "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true)
                // With the listener connected, the notifications already shown are batched too.
                if (listener != null) {
                    batcher.reprocessAll()
                }
                Unit
            }
            else -> {
                // Fallback for every label without its own branch, including the 28 that create
                // assigns; it runs a StartupTask and waits for it.
                when (step) {
                    0 -> {
                        result.getOrThrow()
                        val task = state as StartupTask
                        step = 1
                        if (task.execute(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }

    /**
     * Builds a fresh copy of this task bound to a new completion, with the same label and state;
     * the value argument is not used. The copy starts at step 0, except that label 17 carries its
     * page across.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val task = when (label) {
            0 -> LauncherTaskLambda(state as OverlayPanel, continuation, 0)
            1 -> LauncherTaskLambda(state as AddItemActivity, continuation, 1)
            2 -> LauncherTaskLambda(state as WidgetViewModel, continuation, 2)
            3 -> LauncherTaskLambda(state as FadeOverlay, continuation, 3)
            4 -> LauncherTaskLambda(state as HistoryViewModel, continuation, 4)
            5 -> LauncherTaskLambda(state as SuggestionsViewModel, continuation, 5)
            6 -> LauncherTaskLambda(state as VotingResultsTip, continuation, 6)
            7 -> LauncherTaskLambda(state as VotingTip, continuation, 7)
            8 -> LauncherTaskLambda(state as UpgradeTask, continuation, 8)
            9 -> LauncherTaskLambda(state as WakeHolder, continuation, 9)
            10 -> LauncherTaskLambda(state as ContentLoader, continuation, 10)
            11 -> LauncherTaskLambda(state as TextPanel, continuation, 11)
            12 -> LauncherTaskLambda(state as SearchController, continuation, 12)
            13 -> LauncherTaskLambda(state as AppUpdate, continuation, 13)
            14 -> LauncherTaskLambda(state as CalendarWidget, continuation, 14)
            15 -> LauncherTaskLambda(state as CalendarEventsViewModel, continuation, 15)
            16 -> LauncherTaskLambda(state as TextView, continuation, 16)
            // The page is passed along from step, because this constructor stores it there for
            // branch 17 to read.
            17 -> LauncherTaskLambda(state as ScreenHost, step, continuation)
            18 -> LauncherTaskLambda(state as AppScanner, continuation, 18)
            19 -> LauncherTaskLambda(state as CloseAppAnimationView, continuation, 19)
            20 -> LauncherTaskLambda(state as ShareHandler, continuation, 20)
            21 -> LauncherTaskLambda(state as SettingsSync, continuation, 21)
            22 -> LauncherTaskLambda(state as ConstraintTrackingWorker, continuation, 22)
            23 -> LauncherTaskLambda(state as ContactsSearch, continuation, 23)
            24 -> LauncherTaskLambda(state as FeedPage, continuation, 24)
            25 -> LauncherTaskLambda(state as AppChangeReport, continuation, 25)
            26 -> LauncherTaskLambda(state as NetworkStack, continuation, 26)
            27 -> LauncherTaskLambda(state as View, continuation, 27)
            // Example: label 120 calls the two-value constructor with 20, which sets 120 again. A
            // null value that was stored as Unit stays Unit in the copy.
            103, 120 -> LauncherTaskLambda(owner, state, continuation, label - 100)
            else -> LauncherTaskLambda(state as StartupTask, continuation, 28)
        }
        // The copy is returned as a Continuation of Unit.
        return task as Continuation<Unit>
    }
}
