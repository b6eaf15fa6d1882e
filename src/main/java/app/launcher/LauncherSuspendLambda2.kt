/*
 * Runs the coroutine bodies of many separate launcher features from one suspend-lambda class, and
 * the kind field picks which body runs. A caller builds an instance with its captured values in
 * first and second. Then invoke, or the coroutine library through create, makes a fresh copy via
 * create and starts that copy with invokeSuspend. Each body is a state machine: label records
 * where it paused, and any value needed after a resume is stored in first before the suspending
 * call. A body returns COROUTINE_SUSPENDED to pause, and it is later re-entered through
 * invokeSuspend with the resumed Result, continuing in the branch that label names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.work.Logger as WorkLogger
import android.view.View
import dralalio.launcher.ataglance.`AtAGlanceStyleManager$migrateLegacyClockStyle$serializedStyle$LegacyBasicStylePartialDto` as LegacyBasicStylePartialDto
import dralalio.launcher.ataglance.AtAGlanceStylesActivity
import dralalio.launcher.ataglance.BasicStyle
import dralalio.launcher.ataglance.ClockStyles
import dralalio.launcher.ataglance.RemoteFontStyles
import dralalio.launcher.categorization.CategoryLoader
import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity
import dralalio.launcher.notification.batching.BatchedNotificationsActivity
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerConnectionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import java.io.FileOutputStream
import java.nio.ByteBuffer
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Coroutine bodies of several launcher features; [kind] selects the one that runs.
@Suppress("UNCHECKED_CAST")
class LauncherSuspendLambda2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Values 0 through 28 each have their own branch in invokeSuspend and create, and any other
     * value runs the catalog-install body. The constructors for 24, 25 and 12 set it themselves,
     * while the other constructors take it as a parameter.
     */
    val kind: Int
    /**
     * Holds one of three things: a captured value, the argument given to invoke (kinds 8, 10, 16,
     * 17, 19, 22 and 26), or a value a body stores here so it survives a suspension. Several
     * bodies set it back to null before a later suspension so the stored object is no longer held.
     */
    var first: Any? = null
    /**
     * Captured value fixed at construction. create passes it to each fresh copy, so every run of
     * the same lambda works on the same object.
     */
    val second: Any?
    var label: Int = 0

    /**
     * Builds the kind 24 lambda with the runner in first and the block in second. The block must
     * also be a SuspendLambda, or the cast throws ClassCastException.
     */
    constructor(runner: BlockRunner, block: RunnerBlock, completion: Continuation<Any?>) : super(2, completion) {
        kind = 24
        first = runner
        second = block as SuspendLambda
    }

    /**
     * Builds the kind 25 lambda with the function in first and the holder in second. The function
     * must be a SuspendLambda, or the cast throws.
     */
    constructor(function: Function2<Any?, Any?, Any?>, holder: ValueHolder, completion: Continuation<Any?>) : super(2, completion) {
        kind = 25
        first = function as SuspendLambda
        second = holder
    }

    /**
     * Used by bodies that capture one value. first stays null until create copies the invoke
     * argument into it or a body stores a value there.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        second = captured
    }

    /**
     * Used by bodies that capture two values, which go into first and second in that order.
     */
    constructor(captured: Any?, other: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        first = captured
        second = other
    }

    /**
     * Kind 12 only. The file index is kept in label, which this body never reads as a resume point
     * because it never suspends. create passes label on, so every copy writes the same indexed
     * file.
     */
    constructor(buffer: ByteBuffer, store: BufferFileStore, index: Int, completion: Continuation<Any?>) : super(2, completion) {
        kind = 12
        first = buffer
        second = store
        label = index
    }

    /**
     * Starts a fresh run. create builds a new instance carrying the captured values, plus p1 for
     * the kinds that take it, and that instance's body runs at once with a Unit result. The return
     * value is the body's result or COROUTINE_SUSPENDED. p1 is cast per kind, so an argument of
     * the wrong type throws ClassCastException before any body code runs, even for kinds whose
     * create ignores the value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            8 -> (create(p2 as Continuation<Any?>, p1 as AtAGlanceStyle) as LauncherSuspendLambda2).invokeSuspend(Result.success(Unit))
            10, 16 -> (create(p2 as Continuation<Any?>, p1 as ProducerChannel) as LauncherSuspendLambda2).invokeSuspend(Result.success(Unit))
            // Kind 12 returns Unit whatever the body produced. Its body has no suspension point.
            12 -> {
                (create(p2 as Continuation<Any?>, p1 as CoroutineScope) as LauncherSuspendLambda2).invokeSuspend(Result.success(Unit))
                Unit
            }
            17 -> (create(p2 as Continuation<Any?>, p1 as ItemEvent) as LauncherSuspendLambda2).invokeSuspend(Result.success(Unit))
            // Kind 19 receives p1 as it is, with no cast, because its body only forwards it.
            19 -> (create(p2 as Continuation<Any?>, p1) as LauncherSuspendLambda2).invokeSuspend(Result.success(Unit))
            26 -> (create(p2 as Continuation<Any?>, p1 as ChangeBatch) as LauncherSuspendLambda2).invokeSuspend(Result.success(Unit))
            28 -> (create(p2 as Continuation<Any?>, p1 as Context) as LauncherSuspendLambda2).invokeSuspend(Result.success(Unit))
            else -> (create(p2 as Continuation<Any?>, p1 as CoroutineScope) as LauncherSuspendLambda2).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Runs or resumes the body chosen by kind. On the first start, resumed holds Unit. After a
     * pause it holds the outcome of the suspending call, and label tells the body which branch to
     * enter. A label a body does not expect throws IllegalStateException.
     */
    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.value
        when (kind) {
            // Refreshes the stored next alarm time. It fetches the time, which may suspend, and
            // writes it to the field and to preferences only when it differs from the value
            // already held.
            0 -> {
                val tracker: AlarmClockTracker
                val next: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        tracker = second as AlarmClockTracker
                        // The tracker is stored in first because locals are lost when the body
                        // suspends, and branch 1 reads it back from there.
                        first = tracker
                        label = 1
                        next = AlarmClockTracker.fetchNextAlarmTime(tracker, this)
                        // Returning COROUTINE_SUSPENDED gives control back to the caller. The
                        // fetched time arrives later as result in branch 1.
                        if (next === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        tracker = first as AlarmClockTracker
                        ResultChecks.throwOnFailure(result)
                        next = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // With 1000 held and 1000 fetched, nothing is written. With 2000 fetched, both the
                // field and the preference become 2000. apply() saves the preference
                // asynchronously.
                val nextTime = (next as Number).toLong()
                if (tracker.nextAlarmTime != nextTime) {
                    tracker.nextAlarmTime = nextTime
                    val editor = tracker.prefs.edit()
                    editor.putLong("dralalio.launcher.key.NEXT_SCHEDULED_ALARM_CLOCK", nextTime)
                    editor.apply()
                }
                return Unit
            }
            // Loads the user's votes, then runs ControllerTask on the IO dispatcher. Afterwards it
            // builds the candidate list from the catalog and marks the controller loaded. Label 1
            // resumes after loadVotes and label 2 after the IO task.
            1 -> {
                val controller = second as AnyconVotingController
                run loaded@{
                    val votes: Any?
                    val target: AnyconVotingController
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            first = controller
                            label = 1
                            votes = AnyconVotingController.loadVotes(controller, this)
                            // When loadVotes returns at once, target is the captured controller
                            // itself. After a resume, the same object comes back from first.
                            if (votes === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            target = controller
                        }
                        1 -> {
                            target = first as AnyconVotingController
                            ResultChecks.throwOnFailure(result)
                            votes = result
                        }
                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            // A resume after the IO task skips straight to building the
                            // candidates.
                            return@loaded
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The loaded votes must be a List, or the cast throws before anything else
                    // changes.
                    target.votes = votes as List<*>
                    val task = ControllerTask(controller, null, 0)
                    // first is cleared before the IO task because nothing later reads it. The rest
                    // of the body uses the captured second.
                    first = null
                    label = 2
                    // ControllerTask runs on the IO dispatcher, and this body continues only after
                    // it finishes, so the candidates are built after whatever it does.
                    if (CoroutineBuilders.withContext(IoDispatcher.INSTANCE, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val catalog = (controller.source as IconCatalogSource).catalog
                val candidates = ArrayList<Any?>()
                var index = 0
                // Entries whose toCandidate result is null are skipped, so the list can be shorter
                // than the catalog: three entries with one null give two candidates. The entry
                // list is read again on every pass.
                while (index < catalog.entries.size) {
                    val entries = catalog.entries
                    val candidate = AnyconVotingController.toCandidate(entries[index] as CatalogEntry)
                    index++
                    if (candidate != null) {
                        candidates.add(candidate)
                    }
                }
                // loaded is set only after the candidates are in place, and refresh runs last so
                // it sees both.
                controller.candidates = candidates
                controller.loaded = true
                controller.refresh()
                return Unit
            }
            // Submits the user's icon votes. It shows a dialog listing the selected icons and
            // stops unless the answer is POSITIVE. Then it submits the votes, marks them voted and
            // shows a thanks dialog, and finally records the tip as dismissed and closes it.
            // Labels: 1 is the dialog answer, 2 follows the submit, 3 the thanks dialog and 4 the
            // already-voted dialog.
            2 -> {
                val controller = second as AnyconVotingController
                // Captured once per run from the controller, so every step below uses the same
                // preferences, selection, API and dialog host.
                val prefs = controller.prefs
                val selectedIcons = controller.selectedIcons
                val votingApi = controller.votingApi
                val dialogs = controller.dialogs
                run finished@{
                    // The nested runs let each step jump ahead. Leaving submitted continues with
                    // markVoted, leaving dismissed goes to the preference update, leaving failed
                    // produces the exception to handle, and leaving finished ends the body.
                    val error: ServerConnectionException = run failed@{
                        run dismissed@{
                            lateinit var votes: List<*>
                            run submitted@{
                                val answer: Any?
                                when (label) {
                                    0 -> {
                                        ResultChecks.throwOnFailure(result)
                                        // Sorted case-insensitively by each icon's toString, so
                                        // "b", "A", "c" are shown as "A", "b", "c". Only the
                                        // dialog uses this sorted copy.
                                        val sorted = CollectionUtils.sortedWith(selectedIcons, Comparator<Any?> { a, b -> a.toString().compareTo(b.toString(), ignoreCase = true) })
                                        label = 1
                                        // The answer to the selection dialog comes back either
                                        // directly or through branch 1 after a pause.
                                        answer = LauncherUtils.awaitDialog(dialogs.host, DialogRequest(1, sorted), this)
                                        if (answer === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                    }
                                    1 -> {
                                        ResultChecks.throwOnFailure(result)
                                        answer = result
                                    }
                                    2 -> {
                                        // votes is read back from first because the local did not
                                        // survive the pause during submitVotes.
                                        votes = first as List<*>
                                        // The failure check sits inside try, so a
                                        // ServerConnectionException delivered on resume is handled
                                        // the same way as one thrown before pausing.
                                        try {
                                            ResultChecks.throwOnFailure(result)
                                        } catch (e: ServerConnectionException) {
                                            return@failed e
                                        }
                                        return@submitted
                                    }
                                    3 -> {
                                        try {
                                            ResultChecks.throwOnFailure(result)
                                        } catch (e: ServerConnectionException) {
                                            return@failed e
                                        }
                                        return@dismissed
                                    }
                                    4 -> {
                                        ResultChecks.throwOnFailure(result)
                                        // Resume after the already-voted dialog: the tip is closed
                                        // and the body ends.
                                        controller.votingTip().dismiss()
                                        return@finished
                                    }
                                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                // Any answer other than POSITIVE ends the body without submitting
                                // anything or changing preferences.
                                if (answer as DialogResult != DialogResult.POSITIVE) {
                                    return@finished
                                }
                                try {
                                    // A list copy of the selected icons is taken and stored in
                                    // first, so the same list is marked voted after the resume.
                                    votes = CollectionUtils.toList(selectedIcons)
                                    first = votes
                                    label = 2
                                    // submitVotes must finish without a ServerConnectionException
                                    // before markVoted runs. A failure here skips the thanks
                                    // dialog and goes to the error handling.
                                    if ((votingApi as VotingRepository).submitVotes(votes, this) === COROUTINE_SUSPENDED) {
                                        return COROUTINE_SUSPENDED
                                    }
                                } catch (e: ServerConnectionException) {
                                    return@failed e
                                }
                            }
                            // markVoted receives the list that was submitted. first is then
                            // released because the list is not needed after this point.
                            try {
                                (votingApi as VotingRepository).markVoted(votes)
                                first = null
                                label = 3
                                val message = VoteMessage.THANKS
                                // The thanks dialog is awaited before the tip is dismissed, so the
                                // tip stays until the dialog returns.
                                if (LauncherUtils.awaitDialog(dialogs.host, DialogRequest(0, message), this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            } catch (e: ServerConnectionException) {
                                return@failed e
                            }
                        }
                        try {
                            // On the success path, the tip is marked dismissed in preferences and
                            // then closed.
                            val editor = prefs.edit()
                            editor.putBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", true)
                            editor.apply()
                            controller.votingTip().dismiss()
                            return@finished
                        } catch (e: ServerConnectionException) {
                            // This exception becomes the error handled below.
                            e
                        }
                    }
                    // A 400 response with the error code USER_ALREADY_VOTED means votes were
                    // already cast elsewhere. The body sets the voted-on-other-device flag in the
                    // voting repository's preferences and the tip-dismissed flag in the
                    // controller's, shows an info dialog and closes the tip. Any other server
                    // error is only reported, and the tip stays shown.
                    if (error is HttpException && error.statusCode == 400 && error.errorCode() == "USER_ALREADY_VOTED") {
                        val editor = (votingApi as VotingRepository).prefs.edit()
                        editor.putBoolean("dralalio.launcher.key.ANYCON_VOTING_VOTED_ON_OTHER_DEVICE", true)
                        editor.apply()
                        val editor2 = prefs.edit()
                        editor2.putBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", true)
                        editor2.apply()
                        first = null
                        label = 4
                        // Both flags are saved before this dialog, so they hold even if the
                        // coroutine ends while the dialog is open.
                        if (LauncherUtils.awaitDialog(dialogs.host, DialogContent(13), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        controller.votingTip().dismiss()
                    } else {
                        (controller.errorReporter as CrashReporter).report(null, error)
                    }
                }
                return Unit
            }
            // Loads the categories, which may suspend, and stores the snapshot on the loader. The
            // result must be a CategorySnapshot, or the cast throws.
            3 -> {
                val loader: CategoryLoader
                val categories: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        loader = second as CategoryLoader
                        first = loader
                        label = 1
                        categories = loader.loadCategories(this)
                        if (categories === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        loader = first as CategoryLoader
                        ResultChecks.throwOnFailure(result)
                        categories = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                loader.categories = categories as CategorySnapshot
                return Unit
            }
            // Applies the icon pack whose package name is in second, using the activity's applier
            // and icon repository. onIconPackApplied runs only when applying returns true, and the
            // activity finishes in both cases.
            4 -> {
                val activity = first as ApplyIconPackActivity
                val applied: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val applier = (activity.iconPackApplier as SynchronizedLazy).value as PackageIconPackApplier
                        val repository = activity.iconRepository()
                        val packageName = second as String
                        label = 1
                        // The activity itself is passed to apply together with the repository and
                        // package name. Label 1 picks up the Boolean result after a pause.
                        applied = applier.apply(repository, packageName, activity, this)
                        if (applied === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        applied = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (applied as Boolean) {
                    activity.onIconPackApplied()
                }
                activity.finish()
                return Unit
            }
            // Shows the home tutorial. It loads the tutorial content on the IO dispatcher,
            // attaches an observer and a gesture binding, and waits 2000 ms. Then it calls
            // showStep, registers the tutorial as an input and touch interceptor, adds its view
            // and sizes the renderer. Label 1 resumes after the content load and label 2 after the
            // delay.
            5 -> {
                val tutorial = second as HomeTutorial
                val view = tutorial.tutorialView
                val activity = tutorial.activity
                run shown@{
                    val content: Any?
                    val target: HomeTutorial
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            val task = TutorialTask(tutorial, null, 6)
                            first = tutorial
                            label = 1
                            // TutorialTask runs on the IO dispatcher, and its result must be
                            // TutorialContent.
                            content = CoroutineBuilders.withContext(IoDispatcher.INSTANCE, task, this)
                            if (content === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            target = tutorial
                        }
                        1 -> {
                            target = first as HomeTutorial
                            ResultChecks.throwOnFailure(result)
                            content = result
                        }
                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            return@shown
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The content is stored on the tutorial before the observer and the gesture
                    // binding are set up.
                    target.content = content as TutorialContent
                    val adapter = ObserverAdapter(TutorialAction(3, tutorial))
                    LauncherUtils.observe(tutorial.owner, adapter)
                    val gestures = tutorial.gestures
                    val action = GestureAction(4)
                    // The gesture binding attaches to the activity's root layout, the same parent
                    // the tutorial view joins after the delay.
                    val binding = (gestures as GestureController).register(3, action)
                    binding.attach(activity.rootLayout)
                    first = null
                    label = 2
                    // A 2000 ms pause separates setting up the hooks from showing the view. first
                    // is cleared before it because the resume needs only captured values.
                    if (Delays.delay(2000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                HomeTutorial.showStep(tutorial, 2, 0.0f, 6)
                tutorial.inputHub.interceptors.add(tutorial)
                // The tutorial is registered as an input interceptor before its view enters the
                // root layout, and then also as a touch interceptor of the overlay controller.
                activity.rootLayout.addView(view)
                activity.overlayController.touchInterceptors.add(tutorial)
                val renderer = view.renderer
                val width = view.width
                val height = view.height
                // The renderer gets the screen density and the view's width and height as read
                // right after addView. Then a frame callback is posted on the view's
                // choreographer.
                renderer.resize(view.resources.displayMetrics.density, width, height)
                view.choreographer.postFrameCallback(FrameCallbackAction(2, view))
                return Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The parser decides which style the id names; the result of persistStyle
                        // is returned directly, so it can be COROUTINE_SUSPENDED.
                        val manager = (first as AtAGlanceStylePicker).manager
                        val styleId = second as String
                        // label is set before the call, so a resume after persistStyle lands in
                        // branch 1, which returns the resumed value unchanged.
                        label = 1
                        val style = manager.styleParser.parse(styleId)
                        return suspend { manager.persistStyle(style) }.startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Migrates legacy clock preferences to an at-a-glance style once. It then loads the
            // persisted style, builds its view and applies the pair when the build succeeds. Label
            // 1 resumes after the view build.
            7 -> {
                val manager = second as AtAGlanceStyleController
                val style: AtAGlanceTextStyle
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val prefs = manager.preferences
                        // 0 is the default when no legacy clock style is stored, which sends the
                        // check on to the font id and the JSON value.
                        val clockStyle = prefs.getInt("dralalio.launcher.key.CLOCK_STYLE", 0)
                        val fontId = prefs.getString("dralalio.launcher.key.CLOCK_REMOTE_FONT_ID", null)
                        val legacyStyle = prefs.getString("dralalio.launcher.key.AT_A_GLANCE_STYLE", null)
                        // Moves the legacy clock settings over to an at-a-glance style.
                        run migrate@{
                            val migrated: AtAGlanceStyle
                            // Clock styles 1 to 5 map one to one onto the legacy clocks, so 3
                            // becomes legacyClock3. Values outside that range, such as 0 or 6,
                            // fall through to the remote font id.
                            if (1 <= clockStyle && clockStyle < 6) {
                                val legacy: AtAGlanceStyle? = when (clockStyle) {
                                    1 -> ClockStyles.legacyClock1
                                    2 -> ClockStyles.legacyClock2
                                    3 -> ClockStyles.legacyClock3
                                    4 -> ClockStyles.legacyClock4
                                    5 -> ClockStyles.legacyClock5
                                    else -> null
                                }
                                migrated = legacy ?: return@migrate
                            } else if (fontId != null) {
                                // A font id that does not parse is logged and nothing migrates, so
                                // the legacy keys stay in place.
                                val parsed = RemoteFont.fromId(fontId)
                                val error = ResultInspect.exceptionOrNull(parsed)
                                if (error != null) {
                                    ErrorLogger.log(error as IllegalArgumentException)
                                    return@migrate
                                }
                                val font = parsed.getOrThrow()
                                // Takes the first remote font style whose font equals the parsed
                                // one. No match ends the migration with the keys left.
                                var match: Any? = null
                                val candidates = RemoteFontStyles.styles
                                val size = candidates.size
                                var index = 0
                                while (index < size) {
                                    val candidate = candidates[index]
                                    index++
                                    if ((candidate as BasicStyle.Serialized).remoteFont == font) {
                                        match = candidate
                                        break
                                    }
                                }
                                migrated = (match as BasicStyle.Serialized?) ?: return@migrate
                            } else {
                                if (legacyStyle == null) {
                                    return@migrate
                                }
                                var dto: LegacyBasicStylePartialDto? = null
                                try {
                                    // Unknown JSON keys are ignored, so only the fields of the
                                    // partial DTO matter. A value that does not parse leaves dto
                                    // null.
                                    dto = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }.decodeFromString(LegacyBasicStylePartialDto.serializer(), legacyStyle)
                                } catch (e: Exception) {
                                    // an unreadable legacy value leaves nothing to migrate
                                }
                                if (dto == null) {
                                    return@migrate
                                }
                                // Only a stored style named "default" migrates. Any other name
                                // ends the migration with the keys kept.
                                if (dto.style != "default") {
                                    dto = null
                                }
                                if (dto == null) {
                                    return@migrate
                                }
                                val catalog = manager.styleParser
                                val font = dto.remoteFont
                                // When a remote font is present, basic styles are searched first
                                // and remote font styles second, so a font found in both lists
                                // resolves to the basic style. When there is no font, the parser's
                                // default style is used.
                                if (font != null) {
                                    var found: Any? = null
                                    val iterator = ClockStyles.basicStyles.iterator()
                                    while (iterator.hasNext()) {
                                        val candidate = iterator.next()
                                        if ((candidate as BasicStyle.Serialized).remoteFont == font) {
                                            found = candidate
                                            break
                                        }
                                    }
                                    val basic = found as BasicStyle.Serialized?
                                    if (basic != null) {
                                        migrated = basic
                                    } else {
                                        var match: Any? = null
                                        val candidates = RemoteFontStyles.styles
                                        val size = candidates.size
                                        var index = 0
                                        while (index < size) {
                                            val candidate = candidates[index]
                                            index++
                                            if ((candidate as BasicStyle.Serialized).remoteFont == font) {
                                                match = candidate
                                                break
                                            }
                                        }
                                        migrated = (match as AtAGlanceStyle?) ?: return@migrate
                                    }
                                } else {
                                    migrated = catalog.defaultStyle
                                }
                            }
                            // Reached only when a style was found. Its id is saved, then all three
                            // legacy keys are removed in one edit so the migration does not run
                            // again. Every early return@migrate skips this and keeps the keys.
                            val id = migrated.id()
                            manager.persistedStyleUuid.set(id)
                            val editor = prefs.edit()
                            editor.remove("dralalio.launcher.key.CLOCK_STYLE")
                            editor.remove("dralalio.launcher.key.CLOCK_REMOTE_FONT_ID")
                            editor.remove("dralalio.launcher.key.AT_A_GLANCE_STYLE")
                            editor.apply()
                        }
                        // Runs after the migration step whether or not it found a style.
                        val current = manager.loadPersistedStyle()
                        // The loaded style is stored in first so branch 1 can pair it with the
                        // built view.
                        first = current
                        label = 1
                        loaded = suspend { manager.createStyleView(current, manager.themeSource) }.startCoroutineUninterceptedOrReturn(this)
                        if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        style = current
                    }
                    1 -> {
                        style = first as AtAGlanceTextStyle
                        ResultChecks.throwOnFailure(result)
                        // The resumed value is the boxed Result of the load, checked below.
                        loaded = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // loaded is a Result. On success, its value is the BindingContext paired with the
                // style. On failure, the style is not applied and nothing is reported.
                val outcome = loaded as Result<*>
                if (outcome.isSuccess) {
                    val active = ActiveStyle(style, outcome.getOrThrow() as BindingContext)
                    manager.applyStyle(active)
                }
                return Unit
            }
            // Records the applied style in analytics. It then either returns RESULT_OK to the
            // calling activity or signals that a style was applied and opens home, and the
            // activity finishes in every case. first holds the style passed to invoke.
            8 -> {
                val unitResult: Any = Unit
                val activity = second as AtAGlanceStylesActivity
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val style = first as AtAGlanceStyle
                        val bundle = Bundle()
                        // Each option becomes its own key, so an option "color" set to "red" is
                        // logged as option_color = red. Option keys and values must be Strings, or
                        // the casts throw.
                        bundle.putString("item_id", style.id())
                        bundle.putString("at_a_glance_style", style.descriptor().style)
                        bundle.putString("variant", style.descriptor().variant)
                        for (entry in (style.descriptor().options as Map<*, *>).entries) {
                            val key = entry.key as String
                            val value = entry.value as String
                            bundle.putString("option_$key", value)
                        }
                        Analytics.logEvent("at_a_glance_style_applied", bundle)
                        // callingActivity is non-null when this screen was started for a result,
                        // and -1 is Activity.RESULT_OK.
                        if (activity.callingActivity != null) {
                            activity.setResult(-1)
                        } else {
                            // The open-home path first emits true on the settings' styleApplied
                            // state and then opens home.
                            val state = (activity.settings() as AppSettings).styleApplied
                            first = null
                            label = 1
                            state.tryEmit(true)
                            if (unitResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            activity.openHome()
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        activity.openHome()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                activity.finish()
                return unitResult
            }
            // Applies a picked style. A style missing from the manager yields false. A premium
            // style without premium shows the paywall and yields false. Otherwise the
            // swap-clock-with-widget setting is turned off if it is on, and applyStyle decides.
            // Label 1 resumes after applyStyle and label 2 after the onApplied callback.
            9 -> {
                val style = (second as StyleItem).info
                val selection = first as AtAGlanceAdapter
                val applied: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val manager = selection.manager
                        val id = style.id()
                        // label is set to 1 before the branches, which matters only when
                        // applyStyle pauses. The false paths continue straight to the check below.
                        label = 1
                        val found = manager.styles.find(id)
                        if (found == null) {
                            applied = false
                        } else if (found.isPremium() && !(manager.billing as BillingState).premiumState().isPremium) {
                            (manager.upsell as Paywall).showPaywall()
                            applied = false
                        } else {
                            // The swap setting is turned off only when it is currently true, and
                            // this happens before applyStyle runs.
                            if (manager.swapClockWithWidget.get() as Boolean) {
                                LauncherUtils.putBoolean(manager.prefs, "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false)
                            }
                            applied = manager.applyStyle(found, this)
                        }
                        if (applied === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        applied = result
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (applied as Boolean) {
                    // The picked style becomes the current (edited) theme's: its row keeps it (as IconPackApplying does for a pack),
                    // once the current theme is loaded (right after a start nothing may have loaded it yet).
                    CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
                        org.koin.core.context.GlobalContext.get().get<ThemeApplier>().currentTheme.first { it != null }?.getOrNull()?.let { theme ->
                            theme.live.state.value = theme.live.state.value.copy(atAGlance = AtAGlanceStyleUuid(style.id()))
                            CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch { org.koin.core.context.GlobalContext.get().get<ThemeRepository>().saveTheme(theme) }
                        }
                    }
                    // onApplied runs only when the style was applied. It starts after the theme
                    // update has been launched, without waiting for that update to finish.
                    val callback = selection.onApplied
                    if (callback != null) {
                        label = 2
                        if (callback.invoke(style, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Producer body: it registers a listener that reports to the producer scope passed to
            // invoke. It then suspends in awaitClose, handing it an unregister action built for
            // the same listener.
            10 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = first as ProducerChannel
                        val controller = second as TrackerController
                        val listener = TrackerListener(controller, scope)
                        val tracker = controller.tracker
                        // The tracker adds the listener under its lock, so only the first listener
                        // starts tracking. A listener that was just added gets the current state
                        // immediately; adding one that is already registered has no effect.
                        tracker.addListener(listener)
                        val unregister = UnregisterAction(0, second as TrackerController, listener)
                        label = 1
                        if (ProduceSupport.awaitClose(scope, unregister, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Loads the notification batch and, only after the load completes, binds the batch
            // with the activity's click handler.
            11 -> {
                val activity = second as BatchedNotificationsActivity
                val batch = first as NotificationBatch
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        if (batch.load(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val presenter = activity.presenter()
                val clickHandler = activity.clickHandler
                (presenter as BatchPresenterImpl).bind(batch, clickHandler)
                return Unit
            }
            // Writes the buffer to the store's file for the index kept in label. duplicate()
            // shares the content but has its own position, so rewinding to 0 leaves the caller's
            // buffer unmoved, and the write covers position 0 up to the limit. The old file is
            // deleted first. force(true) flushes content and metadata before the channel closes.
            12 -> {
                ResultChecks.throwOnFailure(result)
                val buffer = (first as ByteBuffer).duplicate()
                buffer.position(0)
                val file = BufferFileStore.fileFor(second as BufferFileStore, label)
                file.delete()
                FileOutputStream(file).channel.use { channel ->
                    channel.write(buffer)
                    channel.force(true)
                }
                return Unit
            }
            // Runs ContextTask in a scope coroutine started undispatched on this coroutine's
            // context, and returns its result or COROUTINE_SUSPENDED. Branch 1 passes the resumed
            // value through.
            13 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val owner = first as AppStartup
                        val appContext = second as Context
                        label = 1
                        val task = ContextTask(owner, appContext, null)
                        val coroutine = ScopeCoroutineImpl(this.context, this, 1)
                        return CoroutineStarts.startUndispatched(coroutine, true, coroutine, task)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Waits for the settings ready signal and then 5000 ms more, and hides the splash if
            // there is one. If the coordinator is not finished yet, it runs the migrator and then
            // completes the coordinator. Label 1 resumes after the signal, 2 after the delay and 3
            // after migrate.
            14 -> {
                var coordinator = second as StartupCoordinator
                run waited@{
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            val readySignal = (coordinator.settings as SettingsStore).readySignal
                            label = 1
                            if (readySignal.await(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        1 -> ResultChecks.throwOnFailure(result)
                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            return@waited
                        }
                        3 -> {
                            // The coordinator was stored in first before migrate, because the
                            // local does not survive the pause.
                            coordinator = first as StartupCoordinator
                            ResultChecks.throwOnFailure(result)
                            coordinator.complete()
                            return Unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    label = 2
                    if (Delays.delay(5000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // splash may be null. Hiding happens before the finished check, so it also runs
                // when there is nothing left to migrate.
                coordinator.host.splash?.hide()
                if (!coordinator.finished) {
                    val migrator = coordinator.migrator
                    first = coordinator
                    label = 3
                    if (migrator.migrate(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    coordinator.complete()
                }
                return Unit
            }
            // Reveals two views in turn: the first 800 ms after start and the second 300 ms later,
            // about 1100 ms in all.
            15 -> {
                run firstShown@{
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            label = 1
                            if (Delays.delay(800L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        1 -> ResultChecks.throwOnFailure(result)
                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            return@firstShown
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val view = first as View
                    // Alpha starts at 0. A view that is already laid out with no pending layout is
                    // revealed now; otherwise a listener reveals it on its next layout.
                    view.alpha = 0.0f
                    if (view.isLaidOut && !view.isLayoutRequested) {
                        ViewAnimations.reveal(view, false)
                    } else {
                        view.addOnLayoutChangeListener(RevealOnLayoutListener(0, view))
                    }
                    label = 2
                    if (Delays.delay(300L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val other = second as View
                // The second view goes through the same rule: it is revealed at once if laid out,
                // or on its next layout.
                other.alpha = 0.0f
                if (other.isLaidOut && !other.isLayoutRequested) {
                    ViewAnimations.reveal(other, false)
                } else {
                    other.addOnLayoutChangeListener(RevealOnLayoutListener(0, other))
                }
                return Unit
            }
            // Forwards the captured source into the producer scope passed to invoke and finishes
            // when collectInto returns.
            16 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = first as ProducerChannel
                        val source = second as ProducerSource
                        label = 1
                        if (source.collectInto(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Passes the event given to invoke to the captured handler. The handler's result is
            // dropped and Unit is returned.
            17 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val event = first as ItemEvent
                        val handler = second as ItemHandler
                        label = 1
                        if (suspend { handler.handle(event) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Collects the captured flow into the captured collector and returns Unit once
            // collection ends.
            18 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val flow = first as DataFlow
                        val collector = second as DataCollector
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Calls the captured suspend function with the invoke argument and returns its result
            // directly. first is cleared before the call so the argument is no longer held here.
            19 -> {
                val value = first
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val handler = second as Function2<Any?, Any?, Any?>
                        first = null
                        label = 1
                        return handler.invoke(value, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Passes the captured pending event to the captured function and returns its result,
            // whether that is a value or COROUTINE_SUSPENDED.
            20 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val function = first as Function2<Any?, Any?, Any?>
                        val event = second as PendingEvent
                        label = 1
                        return function.invoke(event, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Works like kind 20 but passes the event's value, read before the call.
            21 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val function = first as Function2<Any?, Any?, Any?>
                        val value = (second as ValueEvent).value
                        label = 1
                        return function.invoke(value, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Loads the current theme and publishes it in the repository's theme state. A load
            // error is published as a failure, and when no theme exists one is created first.
            // Label 1 resumes after the load and label 2 after creation.
            22 -> {
                val repository = second as CurrentThemeRepository
                val scope = first as CoroutineScope?
                var theme: Any? = null
                run resolved@{
                    val loaded: Any?
                    when (label) {
                        0 -> {
                            ResultChecks.throwOnFailure(result)
                            first = scope
                            label = 1
                            loaded = repository.loadTheme(this)
                            if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        1 -> {
                            ResultChecks.throwOnFailure(result)
                            // On resume, the load's value arrives boxed and is unwrapped here.
                            loaded = (result as ResultBox).value
                        }
                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            theme = (result as ResultBox).value
                            ResultGuard.check(theme)
                            return@resolved
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A load that fails publishes a ResultBox holding that failure. A load that
                    // returns a theme publishes it unchanged. A null load triggers createTheme.
                    val error = ResultInspect.exceptionOrNull(loaded)
                    if (error != null) {
                        theme = ResultFactory.failure(ResultBox.Companion, error as Exception)
                    } else {
                        val existing = loaded as Theme?
                        if (existing != null) {
                            theme = existing
                        } else {
                            Log2.logger.logInfo("No theme exists yet, creating new one...")
                            first = null
                            label = 2
                            val created = repository.createTheme(this)
                            if (created === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            ResultGuard.check(created)
                            theme = created
                        }
                    }
                }
                // Every path ends here with one assignment to the state, wrapped in ResultBox.
                val state = repository.themeState
                val wrapped = ResultBox(theme)
                state.value = wrapped
                return Unit
            }
            // Loads an app icon for the request's package, user and size, and gives
            // IconFallbackTask to the loader. A loaded drawable is wrapped through the request's
            // drawable factory. A null result gives a placeholder icon built from the host's
            // context.
            23 -> {
                val request = first as IconLoadRequest
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val loader = request.loader
                        val packageName = request.component.packageName
                        val user = request.user
                        val size = request.size
                        val fallback = IconFallbackTask(request, null, 1)
                        label = 1
                        loaded = loader.loadIcon(packageName, user, size, fallback, false, this)
                        if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val drawable = loaded as Drawable?
                return if (drawable != null) {
                    DrawableUtils.wrapDrawable(request.drawableFactory, drawable, null, false, 4)
                } else {
                    val hostContext = (second as IconLoadRequest.Host).hostContext
                    PlaceholderIcons.create(hostContext)
                }
            }
            // Runs the captured block through the runner inside a RunnerTask and returns the
            // runner's result directly.
            24 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val runner = first as BlockRunner
                        val block = second as SuspendLambda
                        val task = RunnerTask(runner, null, block as RunnerBlock, 1)
                        label = 1
                        return runner.execute(false, task, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Calls the captured function with the holder's value, read when the body starts, and
            // returns the result directly.
            25 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val function = first as SuspendLambda
                        val value = (second as ValueHolder).value
                        label = 1
                        return (function as Function2<Any?, Any?, Any?>).invoke(value, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Applies the change batch passed to invoke with the captured processor and returns
            // Unit when that finishes.
            26 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val batch = first as ChangeBatch
                        val processor = second as ChangeProcessor
                        label = 1
                        if (ChangeProcessor.apply(processor, batch, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Collects all icon groups of the pack into a list and flattens their icons. It
            // returns the icons whose drawable the installed pack does not contain.
            27 -> {
                val groups: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val flow = (first as IconPackSource).pack().iconGroups()
                        label = 1
                        groups = CoroutineCalls.toCollection(flow, ArrayList<Any?>(), this)
                        if (groups === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        groups = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val entries = ArrayList<Any?>()
                for (group in groups as Iterable<IconCategory>) {
                    CollectionUtils.addAll(entries, group.icons)
                }
                val packResources = (second as InstalledIconPack).packResources
                // entries the pack has no drawable for
                val missing = LinkedHashSet<Any?>()
                val size = entries.size
                var index = 0
                while (index < size) {
                    val entry = entries[index] as IconPackIcon
                    index++
                    val name = entry.drawableName
                    val identifier: Int
                    // Empty names and names that start with a digit are not looked up and count as
                    // missing, for example "" or "2x_icon", while "clock" is looked up among the
                    // pack's drawables. getIdentifier returns 0 when nothing matches, and any
                    // exception also counts as 0.
                    if (name.length != 0 && !Character.isDigit(name.first())) {
                        identifier = try {
                            packResources.resources.getIdentifier(name, "drawable", packResources.packageName)
                        } catch (e: Exception) {
                            0
                        }
                    } else {
                        identifier = 0
                    }
                    if (identifier == 0) {
                        // The LinkedHashSet keeps first-seen order and holds an icon only once,
                        // even if equal entries appear in two groups.
                        missing.add(entry)
                    }
                }
                // Returns the set itself rather than Unit. The set is empty when every drawable
                // resolves.
                return missing
            }
            28 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val task = BackgroundTask<Any?>(first as DebugDumper, second as HashPattern, null, 18)
                        label = 1
                        // Runs BackgroundTask with the dumper and pattern on the Default
                        // dispatcher and returns its result or COROUTINE_SUSPENDED. Branch 1
                        // passes the resumed value through.
                        return CoroutineBuilders.withContext(kotlinx.coroutines.Dispatchers.Default, task as Function2<Any?, Any?, Any?>, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                // Kind 29 and any other unlisted kind: installs the catalog entry with the
                // binder's installer, repository and options, and returns Unit once installing
                // ends.
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val binder = first as CatalogItemBinder
                        val installer = binder.installer
                        val entry = second as CatalogEntry
                        val repository = binder.iconRepository
                        val options = binder.options
                        label = 1
                        if (installer.install(entry, repository, options, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    /**
     * Adapts the library's create(value, completion) to the two-argument form below, which takes
     * the same arguments in reverse order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    /**
     * Builds the fresh instance for one run, with label at 0, carrying second over and also first
     * where the body needs it. Kinds 8, 10, 16, 17, 19, 22 and 26 take value as their first, and
     * the rest ignore value. Any kind above 28 produces a kind 29 copy.
     */
    fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return when (kind) {
            0 -> LauncherSuspendLambda2(second as AlarmClockTracker, completion, 0)
            1 -> LauncherSuspendLambda2(second as AnyconVotingController, completion, 1)
            2 -> LauncherSuspendLambda2(second as AnyconVotingController, completion, 2)
            3 -> LauncherSuspendLambda2(second as CategoryLoader, completion, 3)
            4 -> LauncherSuspendLambda2(first as ApplyIconPackActivity, second as String, completion, 4)
            5 -> LauncherSuspendLambda2(second as HomeTutorial, completion, 5)
            6 -> LauncherSuspendLambda2(first as AtAGlanceStylePicker, second as String, completion, 6)
            7 -> LauncherSuspendLambda2(second as AtAGlanceStyleController, completion, 7)
            8 -> {
                val lambda = LauncherSuspendLambda2(second as AtAGlanceStylesActivity, completion, 8)
                lambda.first = value
                lambda
            }
            9 -> LauncherSuspendLambda2(first as AtAGlanceAdapter, second as StyleItem, completion, 9)
            10 -> {
                val lambda = LauncherSuspendLambda2(second as TrackerController, completion, 10)
                lambda.first = value
                lambda
            }
            11 -> LauncherSuspendLambda2(first as NotificationBatch, second as BatchedNotificationsActivity, completion, 11)
            // label is passed on as the file index, so every copy of a kind 12 lambda writes the
            // same file.
            12 -> LauncherSuspendLambda2(first as ByteBuffer, second as BufferFileStore, label, completion)
            13 -> LauncherSuspendLambda2(first as AppStartup, second as Context, completion, 13)
            14 -> LauncherSuspendLambda2(second as StartupCoordinator, completion, 14)
            15 -> LauncherSuspendLambda2(first as View, second as View, completion, 15)
            16 -> {
                val lambda = LauncherSuspendLambda2(second as ProducerSource, completion, 16)
                lambda.first = value
                lambda
            }
            17 -> {
                val lambda = LauncherSuspendLambda2(second as ItemHandler, completion, 17)
                lambda.first = value
                lambda
            }
            18 -> LauncherSuspendLambda2(first as DataFlow, second as DataCollector, completion, 18)
            19 -> {
                val lambda = LauncherSuspendLambda2(second as Function2<*, *, *>, completion, 19)
                lambda.first = value
                lambda
            }
            20 -> LauncherSuspendLambda2(first as Function2<Any?, Any?, Any?>, second as PendingEvent, completion, 20)
            21 -> LauncherSuspendLambda2(first as Function2<Any?, Any?, Any?>, second as ValueEvent, completion, 21)
            22 -> {
                val lambda = LauncherSuspendLambda2(second as CurrentThemeRepository, completion, 22)
                lambda.first = value
                lambda
            }
            23 -> LauncherSuspendLambda2(first as IconLoadRequest, second as IconLoadRequest.Host, completion, 23)
            24 -> LauncherSuspendLambda2(first as BlockRunner, (second as SuspendLambda) as RunnerBlock, completion)
            25 -> LauncherSuspendLambda2((first as SuspendLambda) as Function2<Any?, Any?, Any?>, second as ValueHolder, completion)
            26 -> {
                val lambda = LauncherSuspendLambda2(second as ChangeProcessor, completion, 26)
                lambda.first = value
                lambda
            }
            27 -> LauncherSuspendLambda2(first as IconPackSource, second as InstalledIconPack, completion, 27)
            28 -> LauncherSuspendLambda2(first as DebugDumper, second as HashPattern, completion, 28)
            else -> LauncherSuspendLambda2(first as CatalogItemBinder, second as CatalogEntry, completion, 29)
        }
    }
}
