/*
 * Runs several small suspend bodies for the launcher's setup, recovery, icon and theme code
 * through one three-argument entry point. A caller holds a template instance. invoke builds a
 * fresh instance from the needed argument and the completion passed as the third argument, then
 * starts it with invokeSuspend. invokeSuspend switches on label; bodies that can suspend set
 * iconRes before each suspending call and read it when the continuation resumes. Results are Unit,
 * a Drawable, a ThemeMode or whatever refresh returns, or COROUTINE_SUSPENDED while a step is
 * pending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation

// One class backs several suspend lambdas: label selects the body, iconRes holds an int argument
// or the resume state, payload holds the captured or received object.
class IconItem : SuspendLambda, TernaryFunction {
    /**
     * Fixed per instance; it picks the branch in invoke and the body in invokeSuspend, and invoke
     * gives each new instance the same value as its own case.
     */
    val label: Int
    /**
     * Starts at 0 for a new body; bodies 0, 1, 3 and 4 move it to 1 (body 0 also to 2) before
     * suspending, while bodies 2, 5 and 6 read it as their int input.
     */
    var iconRes: Int = 0
    var payload: Any? = null

    /**
     * General form used by invoke for bodies 3, 4 and 6, which pass arity 3 and set payload
     * afterwards.
     */
    constructor(arity: Int, label: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.label = label
    }

    /**
     * Icon body: label is fixed at 2 and the resource ID goes into iconRes, so this instance can't
     * also track a resume state, which body 2 never needs.
     */
    constructor(iconRes: Int, completion: Continuation<Any?>?) : super(3, completion) {
        this.label = 2
        this.iconRes = iconRes
    }

    /**
     * Used for bodies 0, 1 and 5, whose input is carried in payload; arity is always 3.
     */
    constructor(payload: Any?, completion: Continuation<Any?>?, label: Int) : super(3, completion) {
        this.label = label
        this.payload = payload
    }

    /**
     * The last argument is always the completion; which of the first two are read depends on
     * label, and the receiver serves only as a template, so one instance can be invoked many times
     * without sharing resume state.
     */
    override fun invoke(
        value1: Any?,
        value2: Any?,
        value3: Any?
    ): Any? {
        when (this.label) {
            0 -> {
                val completion = value3 as Continuation<Any?>?
                return IconItem(this.payload as SetupFlow?, completion, 0)
                    .invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
            1 -> {
                val completion = value3 as Continuation<Any?>?
                return IconItem(this.payload as RecoveryTarget?, completion, 1)
                    .invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
            2 -> {
                // Context comes from the second argument and the resource ID from this template,
                // so the same icon resource can be rendered against different contexts.
                val context = value2 as Context?
                val completion = value3 as Continuation<Any?>?
                val item = IconItem(this.iconRes, completion)
                item.payload = context
                return item.invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
            3 -> {
                val collector = value1 as ValueCollector?
                val completion = value3 as Continuation<Any?>?
                val item = IconItem(3, 3, completion)
                item.payload = collector
                return item.invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
            4 -> {
                val target = value1 as RefreshTarget?
                val completion = value3 as Continuation<Any?>?
                val item = IconItem(3, 4, completion)
                item.payload = target
                return item.invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
            5 -> {
                // The second argument must be a Number; null or any other type throws here.
                val themeState = (value2 as Number).toInt()
                val completion = value3 as Continuation<Any?>?
                val item = IconItem(this.payload as ThemeHost?, completion, 5)
                item.iconRes = themeState
                val done = UnitValue.INSTANCE
                // Body 5 never suspends, so its result is discarded and Unit is returned directly.
                item.invokeSuspend(Result.success(done))
                return done
            }
            else -> {
                // Default branch covers label 6 and any other value; it reads the resolver from
                // the first argument and the int state from the second.
                val modeResolver = value1 as ThemeModeResolver?
                val themeState = (value2 as Number).toInt()
                val completion = value3 as Continuation<Any?>?
                val item = IconItem(3, 6, completion)
                item.payload = modeResolver
                item.iconRes = themeState
                return item.invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
        }
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        // Outcome of the step that just resumed; each body passes it to throwOnFailure before
        // continuing, so a failed suspension surfaces as an exception.
        val result = resumed.value
        val discrete = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                val setupFlow = this.payload as SetupFlow
                val state = this.iconRes
                // State 0 is the first run, 1 resumes after the access request, 2 resumes after
                // awaitSetup; any other value throws.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultChecks.throwOnFailure(result)
                        (setupFlow.flags as FlagStore).setFlag(true, 2048L)
                        return UnitValue.INSTANCE
                    }
                    // Resuming after the access request falls through to the awaitSetup step
                    // below, whatever the request returned.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    (setupFlow.progress as ProgressState).setVisible(true)
                    // If access is already granted, the flag is set and the body ends without
                    // suspending.
                    if ((setupFlow.accessChecker as AccessChecker).isGranted()) {
                        (setupFlow.flags as FlagStore).setFlag(true, 2048L)
                        return UnitValue.INSTANCE
                    }
                    val accessSource = setupFlow.accessSource
                    // Set before the request so that a suspended withContext resumes in state 1.
                    this.iconRes = 1
                    val checkHandle = (accessSource as AccessSourceImpl).checker
                    val action = PendingAction(27)
                    val checker = checkHandle as AccessChecker
                    val granted: Any?
                    if (checker.isGranted()) {
                        granted = true
                    } else {
                        val background = kotlinx.coroutines.Dispatchers.Default
                        // Runs the access request on the UI dispatcher with this as continuation;
                        // only a COROUTINE_SUSPENDED return matters, the granted value itself
                        // isn't read.
                        granted = CoroutineBuilders.withContext(
                            UiDispatcher.instance,
                            AccessRequestTask(checker, action, null, null, 3),
                            this
                        )
                    }
                    if (granted === discrete) {
                        return discrete
                    }
                }
                // State 2 is recorded before awaitSetup so its resumption only sets the flag and
                // ends.
                this.iconRes = 2
                if (setupFlow.awaitSetup(this) === discrete) {
                    return discrete
                }
                (setupFlow.flags as FlagStore).setFlag(true, 2048L)
                return UnitValue.INSTANCE
            }
            1 -> {
                // Body 1 resumes once, in state 1, after recover; the resumed value is only
                // checked for failure and Unit is returned.
                val state = this.iconRes
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val recoveryTarget = this.payload as RecoveryTarget
                    this.iconRes = 1
                    if (RecoveryTarget.recover(recoveryTarget, this) === discrete) {
                        return discrete
                    }
                }
                return UnitValue.INSTANCE
            }
            2 -> {
                val context = this.payload as Context
                ResultChecks.throwOnFailure(result)
                // Tints the drawable with the theme's onBackgroundColor attribute and wraps it in
                // a ScalingDrawable; getDrawable throws if iconRes is not a valid resource.
                val drawable: Drawable = DrawableTint.tint(
                    context.getDrawable(this.iconRes),
                    ThemeColors.resolveColor(context, R.attr.onBackgroundColor, null, 6)
                )
                return ScalingDrawable(drawable, 0.6666667f)
            }
            3 -> {
                val state = this.iconRes
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = this.payload as ValueCollector
                    val event = BooleanEvent(true)
                    // The collector reference is dropped before emitting so the suspended frame no
                    // longer holds it.
                    this.payload = null
                    this.iconRes = 1
                    if (collector.emit(event, this) === discrete) {
                        return discrete
                    }
                }
                return UnitValue.INSTANCE
            }
            4 -> {
                var outcome = result
                val state = this.iconRes
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val refreshTarget = this.payload as RefreshTarget
                    this.iconRes = 1
                    // refresh's result, including COROUTINE_SUSPENDED, is returned as is; on
                    // resumption in state 1 the resumed value itself is returned.
                    outcome = RefreshTarget.refresh(refreshTarget, this)
                    if (outcome === discrete) {
                        outcome = discrete
                    }
                }
                return outcome
            }
            5 -> {
                val themeState = this.iconRes
                ResultChecks.throwOnFailure(result)
                val themeModel = (this.payload as ThemeHost).getThemeModel()
                val changeTheme = themeModel.wallpaperState.state.value
                // While the wallpaper state is an EditingState the color is applied through the
                // editor at once; otherwise it is parked in pendingColor.
                if (changeTheme is EditingState) {
                    (themeModel.editor() as dralalio.launcher.theming.ThemeEditor)
                        .applyColor(themeState, true)
                } else {
                    val pendingColor = themeModel.pendingColor
                    // Stores the color only if none is pending, so the first one wins: with 7
                    // pending, a later 9 is dropped.
                    pendingColor.compareAndSet(null, themeState)
                }
                return UnitValue.INSTANCE
            }
            else -> {
                val modeResolver = this.payload as ThemeModeResolver
                val themeState = this.iconRes
                ResultChecks.throwOnFailure(result)
                // The state int is handed to the color analyzer; true maps to DARK, false to
                // LIGHT.
                val darkMode = modeResolver.colorAnalyzer.isDark(themeState)
                return if (darkMode) ThemeMode.DARK else ThemeMode.LIGHT
            }
        }
    }
}
