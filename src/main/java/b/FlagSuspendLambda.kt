/*
 * Packs ten numbered suspend lambda bodies and a fallback into one coroutine class, chosen by
 * resumeIndex, each acting on receiver with the enabled flag. A caller builds an instance with a
 * receiver and an index. invoke copies it through create into a fresh instance bound to the
 * completion, then starts invokeSuspend with Unit. invokeSuspend is a state machine: label records
 * the suspension point, a suspending callee that returns the suspended marker makes the body
 * return that marker, and the next resume re-enters with label set so finished steps are skipped.
 * enabled also serves as saved state across suspensions for indices 6, 7 and 10.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package b

import app.launcher.PermissionRequester
import app.launcher.Log2

import android.content.SharedPreferences
import app.launcher.ResultChecks
import app.launcher.ShortcutLoader
import app.launcher.UnitValue
import dralalio.launcher.text.TextInputController
import dralalio.launcher.weather.location.NoLocationException
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlin.jvm.internal.Intrinsics
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import app.launcher.Delays
import kotlinx.coroutines.CoroutineScope
import app.launcher.ActionScope
import app.launcher.ListenerAdapter
import app.launcher.ResumeCallback
import app.launcher.DisplayState

/**
 * The arity 2 handed to SuspendLambda matches Function2's two arguments, the lambda's value and
 * its completion continuation.
 */
class FlagSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Suspension point reached so far, 0 meaning not started. Each branch sets it just before a
     * suspending call so a resume jumps past that call. A value a branch does not expect throws
     * IllegalStateException.
     */
    @JvmField
    var label = 0

    // Selects which of the lambda bodies this instance runs.
    @JvmField
    val resumeIndex: Int

    /**
     * Object the chosen body works on, cast in each branch to the type that index expects. A
     * receiver of the wrong type fails with ClassCastException on first use, not at construction.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    var enabled = false

    /**
     * Leaves enabled false. create uses it for indices 6, 7 and 10: index 6 then sets the flag
     * from invoke's value, while 7 and 10 write it during the run.
     */
    constructor(
        o: Any?,
        br: Continuation<Any?>?,
        i: Int,
    ) : super(2, br) {
        this.resumeIndex = i
        this.receiver = o
    }

    /**
     * Receiver-first form, used by create for indices 0, 1, 3 and 9.
     */
    constructor(
        o: Any?,
        z: Boolean,
        br: Continuation<Any?>,
        i: Int,
    ) : super(2, br) {
        this.resumeIndex = i
        this.receiver = o
        this.enabled = z
    }

    /**
     * Flag-first form, used for indices 2, 4, 5 and 8. It stores the same three fields as the
     * receiver-first form, so choosing one or the other changes nothing at run time.
     */
    constructor(
        z: Boolean,
        o: Any?,
        br: Continuation<Any?>,
        i: Int,
    ) : super(2, br) {
        this.resumeIndex = i
        this.enabled = z
        this.receiver = o
    }

    /**
     * Every branch makes a fresh instance through create and runs it with Unit, so a shared lambda
     * object is never resumed twice. The cast on value must match the index: 4 and 5 expect
     * ActionScope, 6 expects a Boolean and the rest expect CoroutineScope.
     */
    override fun invoke(
        value: Any?,
        completion: Any?,
    ): Any? = when (resumeIndex) {
        // For every index but 6, create ignores value and copies receiver and enabled from this
        // instance, so the cast here only checks the argument's type.
        0 -> (create(completion as Continuation<Any?>,
            value as CoroutineScope) as FlagSuspendLambda)
            .invokeSuspend(Result.success(UnitValue.INSTANCE))
        1 -> (create(completion as Continuation<Any?>,
            value as CoroutineScope) as FlagSuspendLambda)
            .invokeSuspend(Result.success(UnitValue.INSTANCE))
        2 -> (create(completion as Continuation<Any?>,
            value as CoroutineScope) as FlagSuspendLambda)
            .invokeSuspend(Result.success(UnitValue.INSTANCE))
        3 -> (create(completion as Continuation<Any?>,
            value as CoroutineScope) as FlagSuspendLambda)
            .invokeSuspend(Result.success(UnitValue.INSTANCE))
        4 -> (create(completion as Continuation<Any?>,
            value as ActionScope) as FlagSuspendLambda)
            .invokeSuspend(Result.success(UnitValue.INSTANCE))
        5 -> (create(completion as Continuation<Any?>,
            value as ActionScope) as FlagSuspendLambda)
            .invokeSuspend(Result.success(UnitValue.INSTANCE))
        // The Boolean passed here becomes the new instance's enabled flag, which branch 6 then
        // reads.
        6 -> (create(completion as Continuation<Any?>,
            value as Boolean) as FlagSuspendLambda)
            .invokeSuspend(Result.success(UnitValue.INSTANCE))
        7 -> (create(completion as Continuation<Any?>,
            value as CoroutineScope) as FlagSuspendLambda)
            .invokeSuspend(Result.success(UnitValue.INSTANCE))
        8 -> (create(completion as Continuation<Any?>,
            value as CoroutineScope) as FlagSuspendLambda)
            .invokeSuspend(Result.success(UnitValue.INSTANCE))
        9 -> (create(completion as Continuation<Any?>,
            value as CoroutineScope) as FlagSuspendLambda)
            .invokeSuspend(Result.success(UnitValue.INSTANCE))
        else -> (create(completion as Continuation<Any?>,
            value as CoroutineScope) as FlagSuspendLambda)
            .invokeSuspend(Result.success(UnitValue.INSTANCE))
    }

    /**
     * Entered first with Unit and later with each suspended callee's result. throwOnFailure
     * rethrows a failed Result before any step continues, and a branch that falls through returns
     * Unit at the end.
     */
    public override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val o = resumed.value
        // An identity check against this marker tells whether a callee suspended rather than
        // finished at once.
        val w = SuspendMarker.COROUTINE_SUSPENDED
        when (resumeIndex) {
            // Pushes enabled into the controller through a static suspending setter. Whether the
            // setter finishes directly or after a resume with label 1, the branch then ends with
            // Unit.
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        val controller: SwitchableController = receiver as
                                SwitchableController
                        val z = enabled
                        label = 1
                        if (SwitchableController.setEnabled(controller,
                                z,
                                this) === w) {
                            return w
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(o)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Waits 800 ms, then checks or unchecks the switch to match enabled. The switch update
            // sits after the label switch, so it runs on both the direct path and the resumed
            // path.
            1 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        label = 1
                        if (Delays.delay(800L,
                                this) === w) {
                            return w
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(o)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val switchMaterial = receiver as SwitchMaterial
                switchMaterial.setChecked(enabled)
            }

            // Unlike the other branches, this one returns the callee's value itself. On resume
            // with label 1, o is returned after the failure check instead of Unit.
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(o)
                    return o
                }
                // No pending label is stored before this point, so a failure here surfaces before
                // any request is made.
                ResultChecks.throwOnFailure(o)
                val client: LocationClient = receiver as
                        LocationClient
                label = 1
                // Bridges the location task callbacks into the suspended continuation.
                val e: CancellableCont = CancellableCont(1,
                    Intercepts.intercepted(this))
                e.initCancellability()
                val tokenSource = TokenSource(11)
                try {
                    val z: Boolean = enabled
                    // enabled picks the first argument to requestCurrentLocation: true passes 104
                    // and false passes 102.
                    val i = if (z) 104 else 102
                    val fq = client.requestCurrentLocation(i,
                        tokenSource.token as
                                CancelToken
                    )
                    // Both listeners are registered on the main executor and are each given e, the
                    // continuation this body returns through.
                    fq.addSuccessListener(CallbackExecutors.MAIN,
                        ListenerAdapter(23,
                            ResumeCallback(e, 0)))
                    fq.addFailureListener(CallbackExecutors.MAIN,
                        FailureCallback(e))
                } catch (e3: SecurityException) {
                    val noLoc = NoLocationException(null, e3, 1)
                    e.resumeWith(Result.failure(noLoc))
                }
                // The cancel handler is registered after the listeners and receives the token
                // source whose token was passed to the request.
                e.invokeOnCancel(CancelHandler(3,
                    tokenSource))
                // Whatever e.result() gives is returned unchanged. That is either a value that is
                // already known, such as the wrapped failure, or the suspended marker. In the
                // second case the later resume arrives with label 1.
                return e.result()
            }

            // Stores enabled through the store's suspending setValue. It follows the same
            // two-label shape as branch 0.
            3 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        val toggleStore: ToggleStore = receiver as ToggleStore
                        val z: Boolean = enabled
                        label = 1
                        if (toggleStore.setValue(z,
                                this) === w) {
                            return w
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(o)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // When enabled is true and the state is not ready, suspends on refresh. Otherwise it
            // starts the animator at once with true and 16 and never suspends. After refresh
            // completes, no animation is started in this body.
            4 -> {
                val controller: RefreshController = receiver as RefreshController
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        val z: Boolean = enabled
                        if (z && !(controller.state as StateHolder).isReady()) {
                            label = 1
                            if (controller.refresh(this) === w) {
                                return w
                            }
                        } else {
                            (controller.animator as ProgressAnimator).animate(true,
                                16L)
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(o)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Only asks for READ_CONTACTS when enabled is true. With false it returns Unit without
            // touching the host. The request's outcome is never read.
            5 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        val z: Boolean = enabled
                        if (z) {
                            val host: ContactsPermissionHost = receiver as
                                    ContactsPermissionHost
                            val requester = host.permissionRequester
                            label = 1
                            if ((requester as PermissionRequester).request(
                                    "android.permission.READ_CONTACTS",
                                    this) === w) {
                                return w
                            }
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(o)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // receiver, collector and z are read on every entry, resume included. z comes from
            // enabled, which holds the flag create copied in from invoke's value.
            6 -> {
                val coordinator: SyncCoordinator = receiver as
                        SyncCoordinator
                val collector: ResultCollector =
                    coordinator.output as
                            ResultCollector
                val z: Boolean = enabled
                when (label) {
                    // With false: emit false (label 3) and finish. With true: run the syncer
                    // (label 1), then emit true (label 2). For true with both calls suspending,
                    // the entries go label 0, then 1, then 2, then Unit.
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        if (!z) {
                            enabled = z
                            label = 3
                            if (collector.emit(false,
                                    this) === w) {
                                return w
                            }
                            return UnitValue.INSTANCE
                        }
                        val syncer: Syncer =
                            coordinator.syncer as
                                    Syncer
                        enabled = z
                        label = 1
                        if ((syncer as DefaultSyncer).sync(this) === w) {
                            return w
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(o)
                    // Labels 2 and 3 follow the last emit of either path, so resuming there only
                    // checks for failure and finishes.
                    2, 3 -> {
                        ResultChecks.throwOnFailure(o)
                        return UnitValue.INSTANCE
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached after the sync completes, whether directly or through resume with label
                // 1. Only the true path gets here.
                enabled = z
                label = 2
                if (collector.emit(true,
                        this) === w) {
                    return w
                }
            }

            // Checks whether shortcuts need work. If not, it waits 10 s and checks again. When
            // work is needed, it either loads shortcuts for the first time or diffs them against
            // the cache. Steps 6 to 11 are in-call jumps that are never stored in label.
            7 -> {
                val unit = UnitValue.INSTANCE
                val shortcutsSync: ShortcutsSync = receiver as
                        ShortcutsSync
                val initializedPref = shortcutsSync.initializedPref
                // z starts false. A resume at label 2 or 3 reloads it from enabled, where it is
                // saved before each later suspension.
                var z = false
                var value: Any? = null
                // Steps 0..5 resume at the stored label; steps 6..11 continue within the same call.
                var step = if (label in 0..5) label else -1
                while (true) {
                    when (step) {
                        0 -> {
                            ResultChecks.throwOnFailure(o)
                            val task = ShortcutCheckTask(shortcutsSync, null, 1)
                            label = 1
                            // Runs the check task built with 1 on the IO dispatcher. Its Boolean
                            // result decides at step 6 whether work is needed right away.
                            value = ContextSwitch.runWith(Dispatchers.IO, task, this)
                            if (value === w) {
                                return w
                            }
                            step = 6
                        }

                        1 -> {
                            ResultChecks.throwOnFailure(o)
                            value = o
                            step = 6
                        }

                        2 -> {
                            z = enabled
                            ResultChecks.throwOnFailure(o)
                            step = 7
                        }

                        3 -> {
                            z = enabled
                            ResultChecks.throwOnFailure(o)
                            value = o
                            step = 8
                        }

                        4 -> {
                            ResultChecks.throwOnFailure(o)
                            value = o
                            step = 10
                        }

                        5 -> {
                            ResultChecks.throwOnFailure(o)
                            value = o
                            step = 11
                        }

                        6 -> {
                            // true skips the wait and recheck. false saves the flag, then suspends
                            // on a 10 s delay with label 2.
                            z = value as Boolean
                            if (z) {
                                step = 9
                            } else {
                                enabled = z
                                label = 2
                                if (Delays.delay(10000L, this) === w) {
                                    return w
                                }
                                // A delay that returns without suspending continues straight to
                                // step 7. A resume with label 2 reaches step 7 through step 2.
                                step = 7
                            }
                        }

                        7 -> {
                            // The recheck uses the task built with 0, also on IO. A false result
                            // at step 8 ends the run with no further work.
                            val task = ShortcutCheckTask(shortcutsSync, null, 0)
                            enabled = z
                            label = 3
                            value = ContextSwitch.runWith(Dispatchers.IO, task, this)
                            if (value === w) {
                                return w
                            }
                            step = 8
                        }

                        8 -> {
                            if (!(value as Boolean)) {
                                return unit
                            }
                            step = 9
                        }

                        9 -> {
                            // The initialized preference selects the path. When it is unset, a
                            // full load runs (label 5). Once it is set, a diff against the cached
                            // pair runs on the main UI dispatcher instead of IO (label 4).
                            if (!(initializedPref.get() as Boolean)) {
                                val loaderArgs = shortcutsSync.loaderArgs
                                val loader = ShortcutLoader(
                                    loaderArgs.first,
                                    loaderArgs.second,
                                    loaderArgs.third,
                                    loaderArgs.fourth,
                                    loaderArgs.fifth,
                                    8
                                )
                                enabled = z
                                label = 5
                                value = loader.load(this)
                                if (value === w) {
                                    return w
                                }
                                step = 11
                            } else {
                                val cache = shortcutsSync.shortcutCache
                                val diff = ShortcutDiff(cache.first, cache.second)
                                enabled = z
                                label = 4
                                value = ContextSwitch.runWith(UiDispatchers.MAIN, DiffTask(diff, null, 10), this)
                                if (value === w) {
                                    return w
                                }
                                step = 10
                            }
                        }

                        10 -> {
                            val set = value as Set<*>
                            // An empty change set produces no log line and no listener call.
                            if (!set.isEmpty()) {
                                Log2.logger.logDebug("onNougatShortcutsChanged: %s", set)
                                shortcutsSync.changeListener.onShortcutsChanged(set)
                            }
                            return unit
                        }

                        11 -> {
                            // Only a true load result marks shortcuts as initialized. After a
                            // false result the preference stays false, so the next run takes the
                            // load path again.
                            if (value as Boolean) {
                                initializedPref.set(true)
                            }
                            return unit
                        }

                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
            }

            // Waits 500 ms only when enabled is true. With false it publishes at once. Either way
            // it builds a DisplayState from mode and the four parts of config.
            8 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        if (enabled) {
                            label = 1
                            if (Delays.delay(500L,
                                    this) === w) {
                                return w
                            }
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(o)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val publisher = receiver as DisplayStatePublisher
                val target = publisher.target
                val config = publisher.config
                val mode = publisher.mode

                StateUpdates.publish(
                    target,
                    DisplayState(
                        mode,
                        config.first,
                        config.second,
                        config.third,
                        config.fourth
                    )
                )
            }

            9 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        val accountManager = receiver as LinkedAccountManager
                        val broadcast = enabled
                        // Ends with Unit and no changes if the manager is busy, enabled is false,
                        // no string is stored under the key, or the current status is active.
                        // Otherwise it waits one second before the reset.
                        if (accountManager.isBusy || !broadcast || accountManager.prefs.sharedPreferences.getString(
                                "dralalio.launcher.key.sbg36J6Xtn",
                                null
                            ) == null || (accountManager.statusSource as StatusProvider).currentStatus().isActive
                        ) {
                            return UnitValue.INSTANCE
                        }
                        label = 1
                        if (Delays.delayDuration(
                                DurationMath.toDuration(
                                    1,
                                    DurationUnitKind.SECONDS
                                ), this
                            ) === w) {
                            return w
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(o)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // After the one-second wait the guard is not evaluated again, so the reset below
                // runs even if those conditions changed during the wait.
                val accountManager2 = receiver as LinkedAccountManager
                (accountManager2.textController as TextInputController).setInputMode(
                    2
                )
                // The reset runs in this order: clear the token preference, re-apply the current
                // account state, clear notifications, empty the sync queue, remove the stored
                // string, then refresh with true.
                val accountState = accountManager2.accountState
                accountState.tokenPref.set(null)
                accountState.update(accountState.current())
                NotificationCleaner.clear(
                    accountManager2.appContext,
                    null
                )
                accountManager2.syncQueue.clear()
                val prefs = accountManager2.prefs
                val editor: SharedPreferences.Editor = prefs.sharedPreferences.edit()
                val key = "dralalio.launcher.key.sbg36J6Xtn"
                editor.putString(key, null)
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the refresh after it already sees the key removed.
                editor.apply()
                accountManager2.refresh(true)
            }

            else -> {
                // Decides whether the usage survey should be offered. It needs the remote flag, a
                // match on the usage flow, and a survey that has not been shown before.
                val surveyController: SurveyPromptController = receiver as SurveyPromptController
                val isEnabled: Boolean
                val userMatches: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(o)
                        // Comparing with true through areEqual makes a missing or non-Boolean
                        // config value count as disabled.
                        isEnabled = Intrinsics.areEqual(
                            surveyController.remoteConfig.getValue(
                                "usage_breaker_survey_enabled"
                            ), true
                        )
                        val usageTracker = surveyController.usageTracker
                        // The flag is saved in enabled because the local isEnabled does not
                        // survive a suspension. Label 1 reads it back.
                        enabled = isEnabled
                        label = 1
                        userMatches = FlowWaits.awaitMatch(
                            this,
                            usageTracker.usageFlow,
                            true,
                            false,
                            UsagePredicate(0)
                        )
                        if (userMatches === w) {
                            return w
                        }
                    }

                    1 -> {
                        isEnabled = enabled
                        ResultChecks.throwOnFailure(o)
                        userMatches = o
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The awaited result is always cast to Boolean, whether it arrived directly or
                // through a resume.
                val matched = userMatches as Boolean
                var shouldConfirm = false
                // Example: with the remote flag true, a match and the shown preference false,
                // shouldConfirm becomes true. If any one of these differs, it stays false.
                if (isEnabled && matched) {
                    if (!(surveyController.surveyShownPref.get() as Boolean)) {
                        shouldConfirm = true
                    }
                }
                surveyController.showSurvey = shouldConfirm
                // Registration happens whatever shouldConfirm is, so the controller is registered
                // even when the survey will not be offered.
                surveyController.registry.register(
                    FeatureSlot.USAGE_BREAKER_SURVEY,
                    surveyController
                )

            }
        }
        // Reached by every branch that finishes without returning earlier.
        return UnitValue.INSTANCE
    }

    /**
     * The base class's two-argument create, redirected to the completion-first overload below with
     * the arguments swapped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    /**
     * Builds a fresh instance with the same index and receiver, bound to completion. enabled is
     * copied for indices 0 to 5 and for 8 and 9, taken from value for 6, and left false for 7 and
     * 10. Any index above 9 yields an index-10 instance.
     */
    fun create(
        completion: Continuation<Any?>,
        value: Any?,
    ): Continuation<Any?> =
        when (resumeIndex) {
            0 -> FlagSuspendLambda(receiver as
                    SwitchableController, enabled, completion, 0)

            1 -> FlagSuspendLambda(receiver as SwitchMaterial,
                enabled,
                completion,
                1)

            2 -> FlagSuspendLambda(enabled,
                receiver as LocationClient, completion, 2)

            3 -> FlagSuspendLambda(receiver as ToggleStore,
                enabled,
                completion,
                3)

            4 -> FlagSuspendLambda(enabled, receiver as RefreshController, completion, 4)
            5 -> FlagSuspendLambda(enabled,
                receiver as ContactsPermissionHost,
                completion,
                5)

            6 -> {
                val coordinator: SyncCoordinator = receiver as SyncCoordinator
                val lambda: FlagSuspendLambda = FlagSuspendLambda(coordinator,
                    completion,
                    6)
                // Here value must be a Boolean. Any other type throws ClassCastException before
                // the coroutine starts.
                lambda.enabled = value as Boolean
                lambda
            }

            7 -> FlagSuspendLambda(receiver as ShortcutsSync,
                completion,
                7)

            8 -> FlagSuspendLambda(enabled,
                receiver as DisplayStatePublisher, completion, 8)

            9 -> FlagSuspendLambda(receiver as
                    LinkedAccountManager, enabled, completion, 9)

            else -> FlagSuspendLambda(receiver as SurveyPromptController,
                completion,
                10)
        }
}
