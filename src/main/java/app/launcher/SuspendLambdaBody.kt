/*
 * Runs twenty-nine labelled suspend-lambda bodies, plus a fallback for any other label, through
 * one SuspendLambda subclass. The label passed at construction picks the body, and that body casts
 * capturedValue to the type it expects. invoke builds a fresh copy through create and drives it
 * with invokeSuspend. On every entry, invokeSuspend reads state: 0 starts the body, a stored
 * resume point continues it, and any other value throws IllegalStateException. Each body stores
 * its next state before a suspending call and returns COROUTINE_SUSPENDED when that call does. The
 * suppressions let the public class extend the internal SuspendLambda and read the internal
 * Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.themes.NoThemesActivity
import dralalio.launcher.theming.theming_ng.ThemeRepositoryException
import dralalio.launcher.ui.DelayedHider
import dralalio.launcher.util.exception.PrException

import kotlin.KotlinNothingValueException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Shared body of the launcher's suspend lambdas: [label] selects which lambda runs,
 * [capturedValue] is the object it was created for and [state] is its resume point.
 */
class SuspendLambdaBody(
    val capturedValue: Any?,
    completion: Continuation<Any?>?,
    val label: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running body. It is 0 before the first run, then the value stored just
     * before each suspending call: 1 in most labels, up to 2 in label 20 and up to 3 in label 24.
     * Copies made by create start again at 0.
     */
    var state: Int = 0

    /**
     * Never runs on this instance. create builds a new one with the same capturedValue and label,
     * drops the scope argument, and the copy starts at once with a successful Unit result, so each
     * call is an independent run.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        // For every label except 4 and 18, whatever invokeSuspend returns is passed through:
        // COROUTINE_SUSPENDED, Unit or a body's own result.
        return when (label) {
            // These bodies never complete normally, so the caller always sees a suspension.
            4, 18 -> {
                (create(completion as Continuation<Any?>, scope) as SuspendLambdaBody).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> (create(completion as Continuation<Any?>, scope) as SuspendLambdaBody).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Called once for the first run and again for each resumption, with the suspending call's
     * result. Every branch goes through ResultChecks.throwOnFailure with that result before it
     * continues.
     */
    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        // Reads Result's internal value, which is why the file suppresses visibility checks.
        // outcome starts as this raw value; on a resumed path the bodies read it as their
        // suspending call's return.
        val result = resumed.value
        var outcome = result
        // Unit is the result of bodies that finish. Bodies whose last step is a suspending call
        // overwrite it with COROUTINE_SUSPENDED so the caller waits for completion.
        var returnValue: Any? = Unit
        val captured = capturedValue
        val suspended = COROUTINE_SUSPENDED
        return when (label) {
            // Label 0 logs the lock-screen gesture event only when lockScreen yields true. The
            // check runs the same whether the Boolean came back directly or through a resumption.
            0 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        // Reached when resumed with a state this body never stores. For example,
                        // state 2 here would land in this branch, because only labels 20 and 24
                        // store values above 1.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val screenLocker = (captured as LockScreenGestureHandler).screenLocker
                    // Setting state before the call is what makes a later resumption skip the
                    // start branch and read the Boolean from outcome.
                    state = 1
                    outcome = (screenLocker as DefaultScreenLocker).lockScreen(true, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                if (outcome as Boolean) {
                    AnalyticsLogger.logEvent(EventTracker.Companion, "lock_screen_gesture_performed")
                }
                returnValue
            }
            // Label 1 ends with runPending as a tail call. On resumption the resumed value is not
            // used and the body returns Unit.
            1 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val runner = captured as PendingTaskRunner
                    state = 1
                    if (PendingTaskRunner.runPending(runner, this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            // Label 2 first passes 200 to Delays.delay, then navigates to Destination.SETTINGS
            // with NavigationAction(9). The navigation runs on both the direct path and the
            // resumed path.
            2 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    state = 1
                    if (Delays.delay(200L, this) === suspended) {
                        return suspended
                    }
                }
                val navigationController = (captured as SettingsOpener).navigationController
                val action = NavigationAction(9)
                (navigationController as Navigator).navigate(Destination.SETTINGS, action)
                returnValue
            }
            // Label 3 hands a RepositoryCallback wrapping the client, with 8, to the repository's
            // execute. The body's result is Unit, or COROUTINE_SUSPENDED while execute is pending.
            3 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val client: RepositoryClient = captured as RepositoryClientImpl
                    val repository = client.appRepository
                    val callback = RepositoryCallback(21, client)
                    state = 1
                    if ((repository as DefaultAppRepository).execute(8, callback, this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            // On resumption, label 4 throws KotlinNothingValueException after the failure check.
            // On the first run it returns COROUTINE_SUSPENDED whatever collect returned, so this
            // lambda never yields a value.
            4 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                    throw KotlinNothingValueException()
                }
                ResultChecks.throwOnFailure(outcome)
                val events = EventTracker.events
                val tracker = captured as EventTracker
                val collector = EventCollector(3, tracker)
                state = 1
                EventFlow.collect(events, collector, this)
                suspended
            }
            // Label 5 calls onSynced only after sync has returned, directly or through a
            // resumption. An exception thrown by sync skips the listener.
            5 -> {
                val controller = captured as SyncController
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val source = controller.syncSource
                    state = 1
                    if ((source as DefaultSyncSource).sync(this) === suspended) {
                        return suspended
                    }
                }
                controller.listener.onSynced()
                returnValue
            }
            // Label 6 logs, loads the icon configuration, and pushes it into the theme state as
            // ThemeUpdate(2, configuration). The update only happens once a configuration object
            // is available.
            6 -> {
                val updater = captured as IconThemeUpdater
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    Log2.logger.logDebug("Icon configuration changed, updating theme...")
                    val configSource = updater.iconConfigSource as IconConfigSource
                    state = 1
                    outcome = (configSource as IconConfigRepository).loadIconConfiguration(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The cast requires the loaded value to be an IconConfiguration, on either path.
                val configuration = outcome as IconConfiguration
                val themeState = updater.themeState as MutableThemeState
                Log2.logger.logDebug("Setting icon configuration: $configuration")
                themeState.update(ThemeUpdate(2, configuration))
                returnValue
            }
            // Label 7 copies the worker's eight dependencies into a new AppSyncTask before run, so
            // every field is set before the task starts.
            7 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val dependencies = (captured as AppSyncWorker).dependencies
                    val modelStore = dependencies.modelStore
                    val appRepository = dependencies.appRepository
                    val database = dependencies.database
                    val iconStore = dependencies.iconStore
                    val shortcutStore = dependencies.shortcutStore
                    val profileStore = dependencies.profileStore
                    val packageManager = dependencies.packageManager
                    val changeNotifier = dependencies.changeNotifier
                    val task = AppSyncTask()
                    task.modelStore = modelStore
                    task.appRepository = appRepository
                    task.database = database
                    task.iconStore = iconStore
                    task.shortcutStore = shortcutStore
                    task.profileStore = profileStore
                    task.packageManager = packageManager
                    task.changeNotifier = changeNotifier
                    state = 1
                    if (task.run(this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            // Label 8 sends RefreshRequest.INSTANCE. Any send result other than a suspension is
            // replaced by Unit, so only COROUTINE_SUSPENDED reaches the caller.
            8 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val emitter = captured as StateEmitter
                    state = 1
                    val sendResult = emitter.send(RefreshRequest.INSTANCE, this)
                    if ((if (sendResult !== suspended) Unit else sendResult) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            // Labels 9, 12 and 17 return their suspending call's value as the lambda's result
            // instead of Unit. On resumption that value is taken from outcome.
            9 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val initializer = captured as SuspendInitializer
                    state = 1
                    outcome = initializer.initialize(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            // Label 10 emits SCROLL_TO_TOP into the list controller's scrollCommands, and may
            // suspend while the emit is pending.
            10 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val scrollCommands = ((captured as ScrollToTopHandler).controller as ListController).scrollCommands
                    state = 1
                    if (scrollCommands.emit(ScrollCommand.SCROLL_TO_TOP, this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            // Label 11 passes 100 to Delays.delay, then uses tryEmit for SMOOTH_SCROLL_TO_TOP,
            // which does not suspend. The tryEmit return is not inspected.
            11 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    state = 1
                    if (Delays.delay(100L, this) === suspended) {
                        return suspended
                    }
                }
                ((captured as SmoothScrollHandler).controller as ListController).scrollCommands
                    .tryEmit(ScrollCommand.SMOOTH_SCROLL_TO_TOP)
                returnValue
            }
            // Label 12 looks up the current session's key. When currentSession returns null, a
            // null key is what lookup receives.
            12 -> {
                val resolver = captured as SessionResolver
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val session = (resolver.sessionStore as UserSessionStore).currentSession()
                    val lookup = resolver.lookup
                    val sessionKey = session?.key()
                    state = 1
                    outcome = lookup.lookup(sessionKey, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            // Label 13 ends with a refresh of the captured session store as a tail call, returning
            // Unit once resumed.
            13 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val sessionStore = captured as UserSessionStore
                    state = 1
                    if (sessionStore.refresh(this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            // Label 14 waits for DelayedHider.HIDE_DELAY through delayDuration, then decides
            // whether to hide.
            14 -> {
                val hider = captured as DelayedHider
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val hideDelay = DelayedHider.HIDE_DELAY
                    state = 1
                    if (Delays.delayDuration(hideDelay, this) === suspended) {
                        return suspended
                    }
                }
                // Mode 1 skips hide(), but hideJob is cleared in both cases once the wait has
                // finished.
                if (hider.mode != 1) {
                    hider.hide()
                }
                hider.hideJob = null
                returnValue
            }
            // Label 15 runs TextLoadBlock through withContext on AppDispatchers.IO. It then posts
            // the resulting String to the navigation controller as NavigationTask(5, loader,
            // text).
            15 -> {
                val loader = captured as BackgroundTextLoader
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val dispatcherHolder = kotlinx.coroutines.Dispatchers.IO
                    val backgroundDispatcher = AppDispatchers.IO
                    val block = TextLoadBlock(loader, null, 0)
                    state = 1
                    outcome = CoroutineBuilders.withContext(backgroundDispatcher, block, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The cast requires the block's result to be a String; the posting step runs on
                // both paths.
                val text = outcome as String
                NavigationHelpers.post(
                    loader.navigationController as NavigationController,
                    NavigationTask(5, loader, text)
                )
                returnValue
            }
            // Label 16 runs AvailabilityCheckBlock on AppDispatchers.IO. Only when that check
            // yields true are pending widget states applied.
            16 -> {
                val registry = captured as PageRegistry
                val pages = registry.pages
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val dispatcherHolder = kotlinx.coroutines.Dispatchers.IO
                    val backgroundDispatcher = AppDispatchers.IO
                    val block = AvailabilityCheckBlock(registry, null, 0)
                    state = 1
                    outcome = CoroutineBuilders.withContext(backgroundDispatcher, block, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                if (outcome as Boolean) {
                    // Walks the pages from last to first. For example, with a size of 3 it visits
                    // indices 2, 1 and 0. Only attached WidgetPage entries whose content and
                    // pendingState are non-null get applyState.
                    for (index in pages.size() - 1 downTo 0) {
                        val page = pages.valueAt(index)
                        if (page is WidgetPage) {
                            if (page.isAttached) {
                                val content = page.content
                                if (content != null) {
                                    val widgetContent = content as WidgetContent
                                    val pendingState = widgetContent.pendingState
                                    if (pendingState != null) {
                                        widgetContent.applyState(pendingState)
                                    }
                                }
                            }
                        }
                    }
                }
                returnValue
            }
            // Label 17 follows the same value-returning pattern as label 9, using the holder's
            // loader.
            17 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val loader = (captured as LoaderHolder).loader
                    state = 1
                    outcome = loader.load(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            // Label 18 collects the owner screen's state updates with EventCollector(8, observer).
            18 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val observer = captured as StateObserver
                    val stateHolder = (observer.screen as OwnerScreen).stateHolder
                    val collector = EventCollector(8, observer)
                    state = 1
                    if (EventFlow.collect(stateHolder.updates, collector, this) === suspended) {
                        return suspended
                    }
                }
                // Reached if collect returns without suspending, or after a resumption. Both cases
                // throw, so label 18 never completes normally.
                throw KotlinNothingValueException()
            }
            // Label 19 refreshes the theme repository taken from the activity's lazy delegate. It
            // finishes the activity only on a successful true result.
            19 -> {
                val activity = captured as NoThemesActivity
                val current = state
                val themeResult: Any?
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                    // After a resumption the value arrives boxed in ResultBox and is unwrapped. On
                    // the direct path, refresh's return value is used as is.
                    themeResult = (outcome as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val repository = (activity.lazyDelegate as Lazy<*>).value as ThemeRepository
                    state = 1
                    themeResult = repository.refresh(this)
                    if (themeResult === suspended) {
                        return suspended
                    }
                }
                // With no error, a true result finishes the activity and false leaves it open. Any
                // error is cast to ThemeRepositoryException before showThemeError, so that cast
                // requires errors of that type.
                val error = ResultFailures.exceptionOrNull(themeResult)
                if (error == null) {
                    if (themeResult as Boolean) {
                        activity.finish()
                    }
                } else {
                    ErrorReporting.showThemeError(error as ThemeRepositoryException, activity)
                }
                returnValue
            }
            // Label 20 checks the notification listener connection after a wait of 10000, and
            // rebinds it at most once.
            20 -> {
                val monitor = captured as NotificationListenerMonitor
                val current = state
                // Waits for the listener, rebinds it once if needed and waits again.
                run afterDelays@{
                    // State 2 means the second wait is over. The return leaves the run block and
                    // jumps straight to the final check.
                    if (current != 0) {
                        if (current != 1) {
                            if (current != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            ResultChecks.throwOnFailure(outcome)
                            return@afterDelays
                        }
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        ResultChecks.throwOnFailure(outcome)
                        state = 1
                        if (Delays.delay(10000L, this) === suspended) {
                            return suspended
                        }
                    }
                    // If the listener is connected after the first wait, the body marks the check
                    // finished and returns without rebinding.
                    if (monitor.isListenerConnected()) {
                        monitor.checkFinished = true
                        return returnValue
                    }
                    // After rebindListener, state 2 is stored before the second wait of 10000, so
                    // the resumption skips the first check.
                    NotificationListenerMonitor.rebindListener(monitor)
                    state = 2
                    if (Delays.delay(10000L, this) === suspended) {
                        return suspended
                    }
                }
                monitor.checkFinished = true
                // checkFinished is set before the final test. If the listener is still
                // disconnected, each registration, last to first, gets
                // NOTIFICATION_LISTENER_BROKEN; an empty registry notifies no one.
                if (!monitor.isListenerConnected()) {
                    val entries = monitor.registry.entries
                    if (!entries.isEmpty()) {
                        for (index in entries.size - 1 downTo 0) {
                            val registration = entries[index] as ListenerRegistration
                            registration.callback.onProblem(
                                ListenerProblem.NOTIFICATION_LISTENER_BROKEN,
                                registration
                            )
                        }
                    }
                }
                returnValue
            }
            // Label 21 calls process with this continuation first, then the request's input and
            // options. It returns Unit once resumed.
            21 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val request = captured as UpdateRequest
                    val processor = request.processor
                    val input = request.input
                    val options = request.options
                    state = 1
                    if (processor.process(this, input, options) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            // Label 22 only shows the presenter when shouldShow is true and the navigator has no
            // current entry. Otherwise it returns Unit with state still 0.
            22 -> {
                val prompt = captured as StartupPrompt
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    if (prompt.conditions.shouldShow()
                        && (prompt.navigationController as Navigator).currentEntry() == null) {
                        val presenter = prompt.presenter
                        state = 1
                        if (presenter.show(this) === suspended) {
                            returnValue = suspended
                        }
                    }
                }
                returnValue
            }
            // Label 23 refreshes the manager and then writes a true flag to its preferences. A
            // PrException at any stage is reported and ends the body with Unit.
            23 -> {
                val manager = captured as ProManager
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A failure passed in through resumption that is a PrException is reported
                    // here, and the preference is then not written.
                    try {
                        ResultChecks.throwOnFailure(outcome)
                    } catch (e: PrException) {
                        ErrorReporter.report(e)
                        return returnValue
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    try {
                        state = 1
                        if (manager.refresh(this) === suspended) {
                            return suspended
                        }
                    } catch (e: PrException) {
                        ErrorReporter.report(e)
                        return returnValue
                    }
                }
                // The flag is written with apply() only after refresh has succeeded, whether
                // directly or through resumption.
                try {
                    val editor = manager.preferences.edit()
                    editor.putBoolean("dralalio.launcher.key.BPixDkGG9H", true)
                    editor.apply()
                } catch (e: PrException) {
                    ErrorReporter.report(e)
                }
                returnValue
            }
            // Label 24 uses four states. Every path that finishes, rather than suspending or
            // throwing, resets returnDeadline to 0.0 and pendingJob to null.
            24 -> {
                val handler = captured as HomeReturnHandler
                val current = state
                val home = Page.HOME
                run afterDelay@{
                    // State 3 means pageResetter has finished, so the body clears the deadline and
                    // job. State 2 means the reset delay is over, so it leaves the run block to
                    // reset pages.
                    if (current != 0) {
                        if (current != 1) {
                            if (current != 2) {
                                if (current != 3) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                ResultChecks.throwOnFailure(outcome)
                                handler.returnDeadline = 0.0
                                handler.pendingJob = null
                                return returnValue
                            }
                            ResultChecks.throwOnFailure(outcome)
                            return@afterDelay
                        }
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        ResultChecks.throwOnFailure(outcome)
                        // When not on the home page, scrollReset runs first (state 1). Either way,
                        // execution then reaches the home and deadline check.
                        if (handler.screenTracker.currentScreen() != home) {
                            val scrollReset = (handler.listController as ListController).scrollReset
                            state = 1
                            if (scrollReset.reset(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // The body continues only if the home page is showing and the clock has not
                    // passed returnDeadline. For example, if the deadline is 0.0 from an earlier
                    // reset, any later now fails the test and the body just clears.
                    if (handler.screenTracker.currentScreen() != home
                        || !(ElapsedClock.instance.now() <= handler.returnDeadline)) {
                        handler.returnDeadline = 0.0
                        handler.pendingJob = null
                        return returnValue
                    }
                    val resetDelay = ResetDelays.HOME_RESET_DELAY
                    state = 2
                    if (Delays.delayDuration(resetDelay, this) === suspended) {
                        return suspended
                    }
                }
                // Runs after HOME_RESET_DELAY. state 3 is stored so that the resumption goes
                // straight to clearing the deadline and job.
                val pageResetter = handler.pageResetter
                state = 3
                if (pageResetter.reset(this) === suspended) {
                    return suspended
                }
                handler.returnDeadline = 0.0
                handler.pendingJob = null
                returnValue
            }
            // Label 25 waits with 5000 and then advances the carousel by one position.
            25 -> {
                val carousel = captured as AutoAdvanceCarousel
                val recyclerView = carousel.recyclerView
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    state = 1
                    if (Delays.delay(5000L, this) === suspended) {
                        return suspended
                    }
                }
                // Scrolls only when the RecyclerView's scrollState is 0, meaning idle. For
                // example, with currentPosition 3 it smooth-scrolls to 4, and during a user drag
                // it does nothing.
                if (recyclerView.scrollState == 0) {
                    recyclerView.smoothScrollToPosition((carousel.pager as CarouselPager).currentPosition() + 1)
                }
                returnValue
            }
            // Label 26 ends with the refresher's refresh as a tail call and returns Unit once
            // resumed.
            26 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val refresher = (captured as RefreshTrigger).refresher
                    state = 1
                    if ((refresher as DefaultRefresher).refresh(this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
            // Label 27 waits with 800, then marks the purchase activity ready and starts its
            // purchase flow. The cast to PurchaseProActivity happens only after the wait.
            27 -> {
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    state = 1
                    if (Delays.delay(800L, this) === suspended) {
                        return suspended
                    }
                }
                val activity = captured as PurchaseProActivity
                activity.purchaseReady = true
                activity.purchaseFlow.start()
                returnValue
            }
            // Label 28 loads owned items and shows them.
            28 -> {
                val presenter = captured as ItemListPresenter
                val current = state
                val itemsResult: Any?
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                    // On resumption the result arrives boxed in ResultBox and is unwrapped.
                    itemsResult = (outcome as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val source = presenter.itemSource
                    state = 1
                    itemsResult = (source as ProManager).loadOwnedItems(this)
                    if (itemsResult === suspended) {
                        return suspended
                    }
                }
                // valueOrNull turns a failed load into null, and in that case showItems is
                // skipped.
                val items = ResultValues.valueOrNull(itemsResult) as Collection<*>?
                if (items != null) {
                    presenter.showItems(items)
                }
                returnValue
            }
            else -> {
                // Any label above 28, or below 0, is treated as a StartupTask whose run is the
                // tail call.
                val current = state
                if (current != 0) {
                    if (current != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val task = captured as StartupTask
                    state = 1
                    if (task.run(this) === suspended) {
                        returnValue = suspended
                    }
                }
                returnValue
            }
        }
    }

    /**
     * Coroutine-machinery entry point. It forwards to the two-argument create with the arguments
     * swapped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    /**
     * The value argument is ignored. The copy shares capturedValue and label with this instance
     * but gets the new completion and starts from state 0.
     */
    fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return SuspendLambdaBody(capturedValue, completion, label)
    }
}
