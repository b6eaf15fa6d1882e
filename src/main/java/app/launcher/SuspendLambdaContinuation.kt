/*
 * Packs many small coroutine bodies into one continuation class and picks the body by an integer
 * case number fixed at construction. A caller invokes an instance with a receiver and a
 * completion. invoke asks create for a fresh copy carrying the same captured values, then starts
 * that copy by calling invokeSuspend with a Unit result. Each body is a small state machine:
 * suspendLabel records where to resume, savedState keeps what must survive a suspension, and a
 * suspending call passes COROUTINE_SUSPENDED up the stack until invokeSuspend is called again with
 * the outcome. The bodies emit to a flow, forward an action, render text, submit a survey
 * response, relay events, apply a wallpaper, set up location tracking, register a listener, launch
 * an intent for a result, schedule an item action, load or create widgets, or run an item action
 * with a context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import dralalio.launcher.backup.widgets.WidgetBackupRestorer
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import dralalio.launcher.usage.survey.SurveyManager
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import java.lang.ref.WeakReference
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Several suspend lambda bodies sharing one class; [caseId] selects the body that runs.
 */
class SuspendLambdaContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Builds an instance that captures one value. savedState starts null; create fills it
     * afterwards for the cases that pass their input through it (0, 4 and the default case).
     */
    constructor(capturedReceiver: Any?, completion: Continuation<Any?>?, caseId: Int) :
            super(2, completion) {
        this@SuspendLambdaContinuation.caseId = caseId
        this@SuspendLambdaContinuation.capturedReceiver = capturedReceiver
    }

    /**
     * Builds an instance that captures two values, with the first going to savedState; every case
     * built this way only reads savedState back and never uses it for resume state.
     */
    constructor(savedState: Any?, capturedReceiver: Any?, completion: Continuation<Any?>?, caseId: Int) :
            super(2, completion) {
        this@SuspendLambdaContinuation.caseId = caseId
        this@SuspendLambdaContinuation.savedState = savedState
        this@SuspendLambdaContinuation.capturedReceiver = capturedReceiver
    }

    /**
     * Chooses which body invoke, invokeSuspend and create run. Values 0 to 12 have their own
     * branches, and any other value takes the default branch, which create rebuilds with 13.
     */
    val caseId: Int
    /**
     * First captured value, fixed after construction; its expected type depends on caseId, for
     * example a FlowCollector in case 0 or an EventRelay in case 4.
     */
    val capturedReceiver: Any?
    var savedState: Any? = null
    /**
     * Resume point of the state machine: 0 before the first run, then 1 (or 2 in case 4) after a
     * suspending call, and any other value makes a body throw. Case 2 never suspends and uses this
     * field to carry a size instead.
     */
    var suspendLabel: Int = 0

    /**
     * Case 2 only: stores the text in savedState, the typeface in capturedReceiver and the size in
     * suspendLabel, so create can copy all three into a new instance.
     */
    constructor(
        text: String,
        typeface: Typeface,
        size: Int,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseId = 2
        savedState = text
        capturedReceiver = typeface
        suspendLabel = size
    }

    /**
     * Entry point when the lambda is called with a receiver and a completion. Every branch first
     * builds a fresh instance through create, so each call gets its own state machine while this
     * instance only supplies the captures; the new instance is then run from label 0 with a Unit
     * result.
     */
    override fun invoke(param: Any?, completion: Any?): Any? {
        return when (caseId) {
            0 -> {
                (create(completion as Continuation<Any?>, param) as SuspendLambdaContinuation)
                    .invokeSuspend(Result.success(UnitValue.INSTANCE))
            }

            // Case 4 collects events and does not return normally, so the value from invokeSuspend
            // is dropped and the caller is always told the coroutine suspended.
            4 -> {
                val coroutineScope = param as CoroutineScope
                (create(completion as Continuation<Any?>, coroutineScope) as SuspendLambdaContinuation)
                    .invokeSuspend(Result.success(UnitValue.INSTANCE))
                COROUTINE_SUSPENDED
            }

            // create ignores the scope for these cases, so the cast only checks the receiver's
            // type.
            1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12 -> {
                val coroutineScope = param as CoroutineScope
                (create(completion as Continuation<Any?>, coroutineScope) as SuspendLambdaContinuation)
                    .invokeSuspend(Result.success(UnitValue.INSTANCE))
            }

            else -> {
                // The default case receives a Context, which create stores in savedState of the
                // new instance for the action to use.
                val context = param as Context
                (create(completion as Continuation<Any?>, context) as SuspendLambdaContinuation)
                    .invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
        }
    }

    /**
     * Runs or resumes the body for caseId. On first entry resumed holds Unit; after a suspension
     * it holds the outcome of the suspending call, and throwOnFailure rethrows a failure inside
     * the body at the point where it suspended.
     */
    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val resumeResult = resumed.value
        // Bodies with no result of their own complete with Unit, unless a suspending call reports
        // COROUTINE_SUSPENDED.
        var result: Any? = UnitValue.INSTANCE
        val suspended = COROUTINE_SUSPENDED
        return when (caseId) {
            // Emits the value that create stored in savedState to the captured FlowCollector. The
            // emit is started as its own coroutine with this instance as its completion, so when
            // it finishes this body resumes with label 1 and completes with Unit.
            0 -> {
                val label = suspendLabel
                if (label != 0) {
                    if (label != 1) {
                        // Reached only if suspendLabel holds a value this body never sets.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(resumeResult)
                } else {
                    ResultKt.throwOnFailure(resumeResult)
                    val value = savedState
                    val collector = capturedReceiver as FlowCollector<Any?>
                    // Set before the call so that a later resume is recognised as coming back from
                    // the emit.
                    suspendLabel = 1
                    if (suspend { collector.emit(value) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) == suspended) {
                        result = suspended
                    }
                }
                result
            }

            // Hands the request's action to the handler and completes with Unit once the handler
            // finishes, suspending in between if the handler does.
            1 -> {
                val label = suspendLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(resumeResult)
                } else {
                    ResultKt.throwOnFailure(resumeResult)
                    val handler = savedState as ActionHandler
                    val action = (capturedReceiver as ActionRequest).action
                    suspendLabel = 1
                    if ((handler as DefaultActionHandler).handle(action, this) == suspended) {
                        result = suspended
                    }
                }
                result
            }

            // Runs to completion in one step, so there is no label check; the result is whatever
            // the renderer returns for the styled text at the size kept in suspendLabel.
            2 -> {
                ResultKt.throwOnFailure(resumeResult)
                val text = savedState as String
                val typeface = capturedReceiver as Typeface
                TextRenderer.render(
                    StyledText(text, typeface),
                    suspendLabel,
                    true
                )
            }

            // Submits the screen's response through SurveyManager and completes with Unit after
            // the submission finishes.
            3 -> {
                val label = suspendLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(resumeResult)
                } else {
                    ResultKt.throwOnFailure(resumeResult)
                    val survey = savedState as SurveyManager
                    val response = (capturedReceiver as DefaultSurveyScreen).response
                    suspendLabel = 1
                    if (SurveyManager.submitResponse(survey, response, this) == suspended) {
                        result = suspended
                    }
                }
                result
            }

            // Waits for the relay to signal that it is ready, then collects its events. Label 1
            // resumes after the wait, and label 2 belongs to the collection.
            4 -> {
                val relay = capturedReceiver as EventRelay
                val coroutineScope = savedState as CoroutineScope?
                val label = suspendLabel
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // the collection never returns normally
                        ResultKt.throwOnFailure(resumeResult)
                        throw KotlinNothingValueException()
                    }
                    ResultKt.throwOnFailure(resumeResult)
                } else {
                    ResultKt.throwOnFailure(resumeResult)
                    val readySignal = relay.readySignal as Signal
                    // The scope is kept in savedState across the wait, so it is still available to
                    // build the collector after resuming.
                    savedState = coroutineScope
                    suspendLabel = 1
                    if (readySignal.await(this) == suspended) {
                        return suspended
                    }
                }
                // A fresh holder is created for each collection and handed to the collector
                // together with the relay and the scope.
                val ref = Ref.ObjectRef<Any?>()
                val events = relay.events as EventStream
                val collector = RelayCollector(relay, ref, coroutineScope, 3)
                // Cleared before collecting, so this continuation no longer holds the scope once
                // the collector has it.
                savedState = null
                suspendLabel = 2
                events.collect(collector, this)
                // The return value of collect is not inspected; this body always reports
                // suspension.
                suspended
            }

            5 -> {
                val holder = savedState as WallpaperViewHolder
                val label = suspendLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(resumeResult)
                } else {
                    ResultKt.throwOnFailure(resumeResult)
                    val context = holder.itemView.context
                    val info: WallpaperInfo = (capturedReceiver as WallpaperItem).info
                    val callback = HolderCallback(22, holder)
                    suspendLabel = 1
                    if (WallpaperApplier.applyWallpaper(context, info, 1, null, callback, this, 12) == suspended) {
                        result = suspended
                    }
                }
                result
            }

            // Loads the location on the IO dispatcher, applies it, then subscribes the controller
            // to the event bus, preference changes and the ENTER_LOCATION trigger before
            // refreshing. Example: on first entry the label is 0, so the controller is saved in
            // savedState and the label becomes 1. If withContext returns COROUTINE_SUSPENDED the
            // body returns; when it resumes with the LocationResult, the label-1 branch takes the
            // controller back from savedState and continues at updateLocation.
            6 -> {
                val controller = capturedReceiver as LocationController
                val label = suspendLabel
                var outcome = resumeResult
                val target: LocationController
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target = savedState as LocationController
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    val defaultDispatcher = Dispatchers.Default
                    val ioDispatcher = IoDispatcher.INSTANCE
                    val loader = LocationLoader(controller, null, 0)
                    savedState = controller
                    suspendLabel = 1
                    outcome = Builders.withContext(ioDispatcher, loader, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                    target = controller
                }
                target.updateLocation((outcome as LocationResult).location)
                (controller.launcher as LauncherModel).eventBus
                    .register(controller)
                controller.preferences
                    .registerOnSharedPreferenceChangeListener(controller)
                controller.triggerRegistry.register(
                    Trigger.ENTER_LOCATION,
                    controller
                )
                // Refresh runs last, after all registrations, with the current wall-clock time in
                // milliseconds.
                controller.refresh(false, System.currentTimeMillis())
                result
            }

            // Yields a LocationClient or null. It returns null without suspending when location is
            // off or coarse location permission is missing, and also null when the check run on
            // the IO dispatcher returns false.
            7 -> {
                val controller = savedState as LocationController
                val label = suspendLabel
                var outcome = resumeResult
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    if (!(controller.locationSettings as LocationSettings).isLocationEnabled() ||
                        !(controller.permissions as PermissionChecker).isGranted("android.permission.ACCESS_COARSE_LOCATION")
                    ) {
                        return null
                    }
                    val context = capturedReceiver as Context
                    suspendLabel = 1
                    val defaultDispatcher = Dispatchers.Default
                    outcome = Builders.withContext(
                        IoDispatcher.INSTANCE,
                        ContextCheck(1, context, null),
                        this
                    )
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                var client: Any? = null
                // The check result arrives either directly from withContext or, after a
                // suspension, as the resumed value.
                if (outcome as Boolean) {
                    val context = capturedReceiver as Context
                    val defaultValue = LocationDefaults.DEFAULT_VALUE
                    val settings = ClientSettings.DEFAULT
                    val api = LocationClient.API
                    val options = NoApiOptions.INSTANCE
                    client = LocationClient(context, null, api, options, settings)
                }
                client
            }

            // Registers the listener through a WeakReference, so the registry alone does not keep
            // the listener reachable, and completes with Unit.
            8 -> {
                val label = suspendLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(resumeResult)
                } else {
                    ResultKt.throwOnFailure(resumeResult)
                    val registry = savedState as ListenerRegistry
                    val listener = capturedReceiver as RegistryListener
                    val reference = WeakReference(listener)
                    suspendLabel = 1
                    if (ListenerRegistry.addListener(registry, reference, this) == suspended) {
                        result = suspended
                    }
                }
                result
            }

            // Launches the intent through the restorer's result launcher with a fixed request
            // code. It completes with whatever the launch yields, and after a suspension that is
            // the resumed value. The outcome is returned directly, so COROUTINE_SUSPENDED passes
            // straight up without a separate check.
            9 -> {
                val label = suspendLabel
                var outcome = resumeResult
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    val resultLauncher = (savedState as WidgetBackupRestorer).resultLauncher
                    val intent = capturedReceiver as Intent
                    suspendLabel = 1
                    outcome = ResultLaunchers.launchForResult(
                        resultLauncher,
                        intent,
                        5398,
                        this
                    )
                }
                outcome
            }

            // Selects the item first, then schedules an ItemActionTask for the action through the
            // launcher's scheduler, and completes with Unit once scheduling finishes.
            10 -> {
                val action = capturedReceiver as ItemAction
                val launcher = savedState as ItemLauncher
                val label = suspendLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(resumeResult)
                } else {
                    ResultKt.throwOnFailure(resumeResult)
                    launcher.select(action.item)
                    val scheduler = launcher.scheduler
                    val task = ItemActionTask(action, 0)
                    suspendLabel = 1
                    if ((scheduler as DelayedScheduler).schedule(19, task, this) == suspended) {
                        result = suspended
                    }
                }
                result
            }

            // Loads the widget list on the IO dispatcher, stores it on the picker and notifies
            // that the widgets changed. The picker is held in savedState so the label-1 branch can
            // find it after a suspension.
            11 -> {
                val picker = capturedReceiver as WidgetPickerController
                val label = suspendLabel
                var outcome = resumeResult
                val target: WidgetPickerController
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target = savedState as WidgetPickerController
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    val defaultDispatcher = Dispatchers.Default
                    val ioDispatcher = IoDispatcher.INSTANCE
                    val loader = WidgetListLoader(picker, null, 1)
                    savedState = picker
                    suspendLabel = 1
                    outcome = Builders.withContext(ioDispatcher, loader, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                    target = picker
                }
                target.widgets = outcome as List<*>
                picker.notifyWidgetsChanged()
                result
            }

            // Creates a widget for the chosen option's provider with an empty Bundle, then tells
            // the picker's callback where it was placed. A user cancellation ends the body quietly
            // with Unit. Any other WidgetCreationException is reported through the error reporter
            // and also ends with Unit, whether it is thrown at the start, on resume or by the
            // callback.
            12 -> {
                val picker = savedState as WidgetPickerController
                val label = suspendLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume a failed creation arrives as a failure result, so it is rethrown
                    // here and handled by the same rules as a direct throw.
                    try {
                        ResultKt.throwOnFailure(resumeResult)
                    } catch (e: UserCanceledWidgetCreationException) {
                        return result
                    } catch (e: WidgetCreationException) {
                        (picker.errorReporter as ErrorReporter).reportError(null, e)
                        return result
                    }
                } else {
                    ResultKt.throwOnFailure(resumeResult)
                    try {
                        val creator = picker.widgetCreator
                        val provider = (capturedReceiver as WidgetOption).provider
                        val host = picker.widgetHost
                        suspendLabel = 1
                        if (creator.createWidget(provider, host, Bundle(), true, null, this) == suspended) {
                            return suspended
                        }
                    } catch (e: UserCanceledWidgetCreationException) {
                        return result
                    } catch (e: WidgetCreationException) {
                        (picker.errorReporter as ErrorReporter).reportError(null, e)
                        return result
                    }
                }
                // Reached only after creation has succeeded, either directly or on resume.
                try {
                    picker.getPickerCallback().onWidgetCreated(picker.placement)
                    result
                } catch (e: UserCanceledWidgetCreationException) {
                    result
                } catch (e: WidgetCreationException) {
                    (picker.errorReporter as ErrorReporter).reportError(null, e)
                    result
                }
            }

            else -> {
                // Default body: runs the captured ItemAction as a two-argument function with the
                // Context from savedState and this continuation, and returns its result or
                // COROUTINE_SUSPENDED.
                val context = savedState as Context?
                val label = suspendLabel
                var outcome = resumeResult
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    val action: Function2<Any?, Any?, Any?> = capturedReceiver as ItemAction
                    // Cleared before the call, so this continuation does not keep the Context
                    // reachable while the action is suspended.
                    savedState = null
                    suspendLabel = 1
                    outcome = action.invoke(context, this)
                }
                outcome
            }
        }
    }

    /**
     * Bridge for the SuspendLambda create(value, completion) signature; it swaps the arguments and
     * delegates to the two-argument create below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    /**
     * Copies this instance's captures into a new instance with the given completion and the same
     * case. Only cases 0, 4 and the default keep the passed value, storing it in savedState; the
     * others drop it. The new instance starts at label 0, except case 2, whose constructor puts
     * the size into suspendLabel.
     */
    fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        when (caseId) {
            0 -> {
                return SuspendLambdaContinuation(capturedReceiver as FlowCollector<Any?>, completion, 0)
                    .also { it.savedState = value }
            }

            1 -> {
                return SuspendLambdaContinuation(
                    savedState as ActionHandler,
                    capturedReceiver as ActionRequest, completion, 1
                )
            }

            2 -> {
                return SuspendLambdaContinuation(
                    savedState as String,
                    capturedReceiver as Typeface,
                    suspendLabel,
                    completion
                )
            }

            3 -> {
                return SuspendLambdaContinuation(
                    savedState as SurveyManager,
                    capturedReceiver as SurveyScreen, completion, 3
                )
            }

            4 -> {
                return SuspendLambdaContinuation(capturedReceiver as EventRelay, completion, 4)
                    .also { it.savedState = value }
            }

            5 -> {
                return SuspendLambdaContinuation(
                    savedState as WallpaperViewHolder,
                    capturedReceiver as WallpaperItem, completion, 5
                )
            }

            6 -> {
                return SuspendLambdaContinuation(capturedReceiver as LocationController, completion, 6)
            }

            7 -> {
                return SuspendLambdaContinuation(
                    savedState as LocationController,
                    capturedReceiver as Context, completion, 7
                )
            }

            8 -> {
                return SuspendLambdaContinuation(
                    savedState as ListenerRegistry,
                    capturedReceiver as RegistryListener, completion, 8
                )
            }

            9 -> {
                return SuspendLambdaContinuation(
                    savedState as WidgetBackupRestorer,
                    capturedReceiver as Intent, completion, 9
                )
            }

            10 -> {
                return SuspendLambdaContinuation(
                    savedState as ItemLauncher,
                    capturedReceiver as ItemAction, completion, 10
                )
            }

            11 -> {
                return SuspendLambdaContinuation(capturedReceiver as WidgetPickerController, completion, 11)
            }

            12 -> {
                return SuspendLambdaContinuation(
                    savedState as WidgetPickerController,
                    capturedReceiver as WidgetOption, completion, 12
                )
            }

            else -> {
                // Any unmatched caseId is rebuilt as 13, so the copy still reaches the default
                // branch of invokeSuspend.
                return SuspendLambdaContinuation(capturedReceiver as ItemAction, completion, 13)
                    .also { it.savedState = value }
            }
        }
    }
}
