/*
 * Runs several small coroutine blocks, each taking a receiver, a value and a completion, through
 * one class, with classId choosing the block. invoke builds a fresh instance for each call. It
 * copies the captured values into the new instance, puts the call's arguments into
 * capturedReceiver and capturedContext, and starts invokeSuspend with a successful Unit result.
 * invokeSuspend works as a step machine on label: step 0 does the work up to the first suspending
 * call, and a later step picks up the resumed result. The blocks export app icons, transform and
 * emit a value, build a font preview, load content by key, update a state store, and collect theme
 * flows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.Toast

import dralalio.launcher.savesystem.Database
import dralalio.launcher.theming.ThemeSnapshot
import dralalio.launcher.util.FileSaver.FileSaveException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.koin.core.context.GlobalContext

// Shared body for several suspend lambdas; classId selects which one runs.
class ExportIconsCoroutine : SuspendLambda, TriFunction {
    /**
     * Fixed by the constructor; invoke copies it onto each new instance, so the same block runs
     * for every call of one lambda.
     */
    val classId: Int
    /**
     * Step counter of the state machine: 0 means not started, and higher values mean resuming
     * after that suspension point. Block 2 is the exception and stores a text-style index here
     * instead.
     */
    var label: Int = 0
    /**
     * The value captured when the lambda was created, reused by every invoke on that lambda.
     */
    val capturedArg: Any?
    var capturedReceiver: Any? = null
    /**
     * These two fields hold either per-call arguments from invoke or extra captured values,
     * depending on the block. Several blocks clear them before suspending so the instance keeps no
     * references while it waits.
     */
    var capturedContext: Any? = null

    /**
     * Font-preview block: archive supplies the typeface, and index is carried in label rather than
     * in a separate field.
     */
    constructor(index: Int, archive: FontChoice, continuation: Continuation<Any?>) : super(
        3,
        continuation
    ) {
        classId = 2
        // Block 2 never suspends and never changes label, so this index reaches styleFor
        // unchanged. With index 2, the preview uses styleFor(context, 2).
        label = index
        capturedArg = archive
    }


    /**
     * Icon-export block: the receiver later becomes the dialog scope and the value becomes the
     * view that the gallery intent is launched from.
     */
    constructor(iconsList: IconExportHost, continuation: Continuation<Any?>?) : super(
        3,
        continuation
    ) {
        classId = 0
        capturedArg = iconsList
    }

    /**
     * Store-update block: all three values are captured here, so invoke ignores its receiver and
     * value arguments.
     */
    constructor(
        activity: LauncherModel,
        iconsList: StoreKey,
        passwordToLoad: StoreValue,
        continuation: Continuation<Any?>
    ) : super(3, continuation) {
        classId = 4
        capturedReceiver = activity
        capturedContext = iconsList
        capturedArg = passwordToLoad
    }

    constructor(continuation: Continuation<Any?>, very: ThemeManager) : super(
        3,
        continuation
    ) {
        classId = 6
        capturedArg = very
    }


    constructor(
        arg: SuspendTransform, continuation: Continuation<Any?>
    ) : super(3, continuation) {
        classId = 1
        capturedArg = arg
    }

    /**
     * Shared by blocks 3 and 5, which invoke creates with classType 3 or 5. arg is cast to
     * ContentSource for block 3 and to LauncherModel for block 5.
     */
    constructor(
        arg: Any,
        item: KeyedItem,
        continuation: Continuation<Any?>,
        classType: Int
    ) : super(3, continuation) {
        classId = classType
        capturedContext = arg
        capturedArg = item
    }

    /**
     * Each case casts the completion to a Continuation and hands back whatever invokeSuspend
     * returns: either a final value or the suspended marker.
     */
    override fun invoke(receiver: Any?, value: Any?, completion: Any?): Any? {
        when(classId)
        {
            0->{
                val continuation = completion as Continuation<Any?>
                val e = ExportIconsCoroutine(capturedArg as IconExportHost, continuation)
                e.capturedReceiver = receiver as ActionScope?
                e.capturedContext = value as View?
                return e.invokeSuspend(Result.success(UnitValue.INSTANCE)) }
            1->{
                val continuation = completion as Continuation<Any?>
                val e = ExportIconsCoroutine(capturedArg as SuspendTransform, continuation)
                e.capturedReceiver = receiver as ValueCollector?
                e.capturedContext = value
                return e.invokeSuspend(Result.success(UnitValue.INSTANCE)) }
            2->{
                val continuation = completion as Continuation<Any?>
                val e = ExportIconsCoroutine(label, capturedArg as FontChoice, continuation)
                e.capturedReceiver = receiver as SettingsScope?
                e.capturedContext = value as Context?
                return e.invokeSuspend(Result.success(UnitValue.INSTANCE)) }
            3->{
                val continuation = completion as Continuation<Any?>
                // Block 3 ignores the receiver and takes the Context from the value argument.
                val e = ExportIconsCoroutine(capturedContext as ContentSource, capturedArg as KeyedItem, continuation, 3)
                e.capturedReceiver = value as Context?
                return e.invokeSuspend(Result.success(UnitValue.INSTANCE)) }
            4->{
                val continuation = completion as Continuation<Any?>
                // Block 4 copies its three captured values and ignores both call arguments.
                return ExportIconsCoroutine(
                    capturedReceiver as LauncherModel,
                    capturedContext as StoreKey,
                    capturedArg as StoreValue,
                    continuation
                ).invokeSuspend(Result.success(UnitValue.INSTANCE)) }
            5->{
                val continuation = completion as Continuation<Any?>
                val e = ExportIconsCoroutine(capturedContext as LauncherModel, capturedArg as KeyedItem, continuation, 5)
                e.capturedReceiver = value as Context?
                return e.invokeSuspend(Result.success(UnitValue.INSTANCE)) }
            else->{
                // This branch serves classId 6 and any other id not matched above; all of them
                // treat capturedArg as a ThemeManager.
                val continuation = completion as Continuation<Any?>
                val e = ExportIconsCoroutine(continuation, capturedArg as ThemeManager)
                e.capturedReceiver = receiver as ValueCollector?
                e.capturedContext = value
                return e.invokeSuspend(Result.success(UnitValue.INSTANCE)) }
        }
    }

    /**
     * Each branch checks label to tell a fresh start from a resume, and any label it does not
     * expect throws IllegalStateException.
     */
    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.value
        var outcome = result
        val unitResult = UnitValue.INSTANCE
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when(classId){
            0->{
                val scope: ActivityScope = capturedReceiver as ActionScope
                val snackbar = capturedContext as View
                // Label 0 and label 1 are the only valid states here. The failure check runs only
                // on a fresh start, because the resume path checks the result again inside the
                // try.
                if (label == 0) {
                    ResultChecks.throwOnFailure(outcome)
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try
                {
                    if (label == 0) {
                        val database =
                            GlobalContext.get().get<Any>(ClassRef.of(Database::class.java), null, null) as Database
                        // AppIconExporter's export (Pictures/AppIcons/<stamp>/): the repository reads the App table's icons from the database alone.
                        val exportIconsFunc = AppIconExporter(IconRepository(scope.activity, null, null, database, null, null, null, null), scope.activity)
                        val activity: Activity = scope.activity
                        // label must be 1 before withContext runs, so that when the IO work
                        // resumes this instance it goes to the else branch instead of starting the
                        // export again.
                        label = 1
                        val mainDispatcher: DispatcherHandle = MainDispatcherLoader.dispatcher
                        outcome = CoroutineBuilders.withContext(
                            AppDispatchers.IO,
                            ExportIconsTask(exportIconsFunc, activity, null),
                            this
                        )
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        ResultChecks.throwOnFailure(outcome)
                    }
                    // The result gets here either straight from withContext or from the resumed
                    // value after a suspension.
                    val exportResult = outcome as ExportResult
                    scope.dismiss()
                    val activity: Activity = scope.activity
                    // With 12 exported and 3 skipped the text reads "Exported 12 icons (3 skipped)".
                    Toast.makeText(
                        activity,
                        "Exported " + exportResult.exported + " icons (" + exportResult.skipped + " skipped)",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Opens the gallery through a MAIN intent with the APP_GALLERY category, using
                    // the view as the launch source.
                    IntentLauncher.launch(
                        Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_GALLERY"),
                        activity,
                        snackbar
                    )
                    return unitResult
                } catch (e: FileSaveException) {
                    (GlobalContext.get()
                        .get<Any>(ClassRef.of(ErrorReporter::class.java), null, null) as ErrorReporter as DefaultErrorReporter)
                        .report(null, e)
                    // If saving fails, the exception goes to the shared error reporter and the
                    // block ends with Unit, without the toast or the gallery launch.
                    return unitResult
                }
            }
            1->{
                val collector: ValueCollector
                when(label)
                {
                    0 ->{
                        ResultChecks.throwOnFailure(outcome)
                        collector = capturedReceiver as ValueCollector
                        val value = capturedContext
                        val transform = capturedArg
                        capturedReceiver = collector
                        // The transform's result is emitted at step 1. If the transform suspends,
                        // the result comes back later as the resumed outcome.
                        label = 1
                        outcome = (transform as SuspendTransform).transform(value, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 ->{
                        collector = capturedReceiver as ValueCollector
                        ResultChecks.throwOnFailure(outcome)
                    }
                    2 ->{
                        ResultChecks.throwOnFailure(outcome)
                        return unitResult
                    }
                    else ->{
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // The collector is released before emitting, since only the local reference is
                // needed from here on.
                capturedReceiver = null
                label = 2
                // Label 2 marks that the emit has been issued. If emit suspends, the resume lands
                // in case 2 and returns Unit after checking for failure.
                if (collector.emit(outcome, this) !== COROUTINE_SUSPENDED) {
                    return unitResult
                }
                return COROUTINE_SUSPENDED
            }
            2->{
                val scope = capturedReceiver as SettingsScope
                val context = capturedContext as Context
                ResultChecks.throwOnFailure(outcome)
                // Here label is the style index set by the constructor, not a step counter.
                val textStyle: TextStyle2 = (scope.textStyleProvider.value as TextStyleProvider)
                    .styleFor(context, label)
                val typeface: Typeface = (capturedArg as FontChoice).typeface
                // Returns the preview directly, with "Aa" drawn in the chosen typeface at size 56.
                return FontPreview("Aa", textStyle, typeface, 56)
            }
            3->{
                when(label)
                {
                    0 ->{
                        val context = capturedReceiver as Context
                        ResultChecks.throwOnFailure(outcome)
                        val loader: ContentLoader = (capturedContext as ContentSource).loader
                        val key = (capturedArg as KeyedItem).key()
                        capturedReceiver = null
                        label = 1
                        // Whatever load returns is passed back as is, including the suspended
                        // marker. A resumed value then comes back through step 1.
                        outcome = loader.load(context, this, key)
                    }
                    1 ->{
                        ResultChecks.throwOnFailure(outcome)
                    }
                    else ->{
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return outcome
            }
            4->{
                when(label)
                {
                    0 ->{
                        ResultChecks.throwOnFailure(outcome)
                        val store: StateStore = (capturedReceiver as LauncherModel).stateStore
                        val key = capturedContext as StoreKey
                        val value = capturedArg as StoreValue
                        // The store update runs with this value and the flag false. Only a
                        // suspension needs a second step, and that step just checks the resumed
                        // result.
                        val updateBlock = StoreUpdateLambda(value, null)
                        label = 1
                        if ((store as DefaultStateStore).update(key, updateBlock, false, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 ->{
                        ResultChecks.throwOnFailure(outcome)
                    }
                    else ->{
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return unitResult
            }
            5->{
                when(label)
                {
                    0 ->{
                        val context = capturedReceiver as Context
                        ResultChecks.throwOnFailure(outcome)
                        // Same flow as block 3, except that the loader comes from the
                        // LauncherModel's contentLoader.
                        val loader: ContentLoader = (capturedContext as LauncherModel).contentLoader
                        val key = (capturedArg as KeyedItem).key()
                        capturedReceiver = null
                        label = 1
                        outcome = loader.load(context, this, key)
                    }
                    1 ->{
                        ResultChecks.throwOnFailure(outcome)
                    }
                    else ->{
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return outcome
            }
            else ->{
                val themeManager = capturedArg as ThemeManager
                when(label)
                {
                    0 ->{
                        ResultChecks.throwOnFailure(outcome)
                        val collector = capturedReceiver as ValueCollector
                        val source: ValueFlow
                        // A custom selection pairs the custom theme flow with its settings flow.
                        // Any other selection, including null, combines the theme, derived color
                        // and settings flows.
                        if ((capturedContext as ThemeSelection?) is CustomThemeSelection) {
                            val themeFlow: StateFlow<*> =
                                (themeManager.customTheme() as ThemeSnapshot).customThemeFlow
                            val settingsFlow: WritableStateFlow =
                                (themeManager.customTheme() as ThemeSnapshot).customSettingsFlow
                            val combiner = PairCombiner(3, null)
                            source = PairedFlow(themeFlow, settingsFlow, combiner)
                        } else {
                            val themeFlow: ReadableStateFlow = themeManager.themeFlow
                            val colorFlow: WritableStateFlow = themeManager.colorFlow
                            // The color flow is wrapped with the argument 2 before it joins the
                            // combination.
                            val derivedColorFlow = DerivedFlow(colorFlow, 2)
                            val settingsFlow: WritableStateFlow = themeManager.settingsFlow
                            val combiner = TripleCombiner(4, null)
                            val flows = arrayOf<ValueFlow>(themeFlow, derivedColorFlow, settingsFlow)
                            // The combined triple is mapped through ThemeTransformLambda, which is
                            // given this ThemeManager.
                            source = CoroutineUtils.mapFlow(
                                CombinedFlows(flows, combiner),
                                ThemeTransformLambda(themeManager, null, 0)
                            )
                        }
                        // Both fields are cleared before collecting, because collection can
                        // suspend for as long as the flows keep emitting.
                        capturedReceiver = null
                        capturedContext = null
                        label = 1
                        // A FailedCollector raises its stored error here instead of starting the
                        // collection.
                        if (collector is FailedCollector) {
                            throw collector.error
                        }
                        val collected = source.collect(collector, this)
                        if (collected === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 ->{
                        ResultChecks.throwOnFailure(outcome)
                    }
                    else ->{
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Reached once the collection finishes without suspending, or after it resumes at
                // step 1.
                return unitResult
            }
        }
    }
}
