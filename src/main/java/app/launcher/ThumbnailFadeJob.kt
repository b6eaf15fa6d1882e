/*
 * Runs one of four coroutine bodies, picked by caseId, which is fixed by the constructor used: a
 * staged fade-and-reveal of IntroAnimator views, loading a thumbnail bitmap from the database or
 * generating and saving one, showing or delayed fading of a text, image and view trio, or handing
 * off to IconLoader.load. A caller builds an instance with the captured values. invoke then has
 * create copy those values into a fresh instance and runs invokeSuspend on it; in case 1 the first
 * argument becomes the scope, and in case 2 it becomes a flag. invokeSuspend is a resumable state
 * machine: label records where to continue after a suspending call returns COROUTINE_SUSPENDED,
 * and each resumption re-enters the same case branch. The host, extra, other and animate fields
 * hold different values per case, so every cast must match the constructor that set the case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import androidx.room.util.performBlocking
import android.content.Context
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.icon.IconShape
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Coroutine body shared by several call sites; caseId selects which one runs.
class ThumbnailFadeJob : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine, 0 before the first step; each suspending step stores the
     * next value before calling, so a resumed call skips completed steps.
     */
    @JvmField var label: Int = 0
    /**
     * Set to a value from 0 to 3 by each constructor and copied by create, so it chooses the
     * branch in invoke, invokeSuspend and create alike.
     */
    @JvmField val caseId: Int
    /**
     * Holds the TextView, IntroAnimator or ThumbnailItem from the constructor; in case 1 it stays
     * null until create stores the CoroutineScope passed to invoke.
     */
    @JvmField var host: Any? = null
    /**
     * Per case this is the ImageView, the last view to reveal, the AppEntry, or the Function1 from
     * case 3, which must also be a SuspendLambda for that constructor's cast to succeed.
     */
    @JvmField val extra: Any?
    @JvmField val other: Any?
    @JvmField var animate: Boolean = false

    /**
     * Case 2; animate keeps its default false here and is later set by create from invoke's
     * Boolean, which picks immediate show or delayed fade-out.
     */
    constructor(text: TextView, image: ImageView, view: View, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseId = 2
        this.host = text
        this.extra = image
        this.other = view
    }

    /**
     * Case 0; revealLast is kept in animate and decides whether last is revealed after first.
     */
    constructor(presenter: IntroAnimator, first: View, revealLast: Boolean, last: View, completion: Continuation<Any?>) : super(2, completion) {
        this.caseId = 0
        this.host = presenter
        this.other = first
        this.animate = revealLast
        this.extra = last
    }

    /**
     * Case 3; the Boolean is kept in animate and passed unchanged to IconLoader.load.
     */
    constructor(arg: ThumbnailItem, context: Context, c: Function1<Any?, Any?>, view: Boolean, completion: Continuation<Any?>) : super(2, completion) {
        this.caseId = 3
        this.host = arg
        this.other = context
        this.extra = c as SuspendLambda
        this.animate = view
    }

    /**
     * Case 1; skipStored goes into animate, and host is left null here and must be filled by
     * create before invokeSuspend casts it to CoroutineScope.
     */
    constructor(skipStored: Boolean, cache: ThumbnailCache, entry: AppEntry, completion: Continuation<Any?>) : super(2, completion) {
        this.caseId = 1
        this.animate = skipStored
        this.other = cache
        this.extra = entry
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each case forwards its first argument to create and starts the new instance with a Unit
        // result. Case 2 casts it to Boolean, the others to CoroutineScope.
        when (this.caseId) {
            0 -> {
                val scope = p1 as CoroutineScope
                // create ignores the scope in this case, because the presenter and views already
                // carry everything the body uses.
                return (create(p2 as Continuation<Any?>, scope) as ThumbnailFadeJob).invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
            1 -> {
                val scope = p1 as CoroutineScope
                return (create(p2 as Continuation<Any?>, scope) as ThumbnailFadeJob).invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
            2 -> {
                val flag = p1 as Boolean
                return (create(p2 as Continuation<Any?>, flag) as ThumbnailFadeJob).invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
            else -> {
                val scope = p1 as CoroutineScope
                return (create(p2 as Continuation<Any?>, scope) as ThumbnailFadeJob).invokeSuspend(Result.success(UnitValue.INSTANCE))
            }
        }
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.value
        // When a suspending helper returns this marker, the coroutine is resumed later through
        // this same method, so each branch returns the marker unchanged.
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (this.caseId) {
            0 -> {
                val lastView = this.extra as View
                val firstView = this.other as View
                val presenter = this.host as IntroAnimator
                val state = this.label
                // Labels 0 to 4 are the only resume points this branch sets, so any other value is
                // rejected.
                if (state < 0 || state > 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Rethrows a failure delivered by the awaited animation, delay or reveal, so a
                // failed step ends the sequence before finish is called.
                ResultChecks.throwOnFailure(result)
                if (state == 4) {
                    presenter.finish()
                    return UnitValue.INSTANCE
                }
                // Example: resuming with label 2 after the 200 ms delay skips the fade and the
                // delay and goes on to make firstView visible; label 3 skips to the optional last
                // reveal.
                if (state < 3) {
                    if (state < 2) {
                        if (state == 0) {
                            // Fades the container to full opacity over 300 ms; label is set to 1
                            // before awaiting, so a resume falls through to the delay.
                            val animator: ViewPropertyAnimator = presenter.container.animate()
                                .alpha(1.0f).setInterpolator(Interpolators.FADE_IN)
                                .setDuration(300L)
                            this.label = 1
                            if (AnimatorAwait.awaitEnd(animator, this) === suspended) {
                                return suspended
                            }
                        }
                        this.label = 2
                        if (Delays.delay(200L, this) === suspended) {
                            return suspended
                        }
                    }
                    firstView.visibility = View.VISIBLE
                    this.label = 3
                    if (IntroAnimator.revealView(presenter, firstView, this) === suspended) {
                        return suspended
                    }
                }
                // When revealLast is false, lastView keeps its current visibility and finish runs
                // right after the first reveal.
                if (this.animate) {
                    lastView.visibility = View.VISIBLE
                    this.label = 4
                    if (IntroAnimator.revealView(presenter, lastView, this) === suspended) {
                        return suspended
                    }
                }
                presenter.finish()
                return UnitValue.INSTANCE
            }
            1 -> {
                val item = this.extra as AppEntry
                val cache = this.other as ThumbnailCache
                val skipStored = this.animate
                val scope = this.host as CoroutineScope
                val state = this.label
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Label 1 means withContext resumed this body, so result already holds the
                    // generated icon or null.
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (!skipStored) {
                        // Try the thumbnail stored in the database first
                        val bytes: ByteArray? = try {
                            val dao = cache.dao
                            val id = item.id
                            // Reads the stored bytes synchronously through the DAO's database; an
                            // SQLException is reported and treated as no stored thumbnail.
                            performBlocking(dao.database, true, false, ThumbnailQuery(id, 2)) as ByteArray?
                        } catch (e: SQLException) {
                            ErrorReporter.report(e)
                            null
                        }
                        // Null or empty bytes, and bytes BitmapFactory cannot decode (null result
                        // or IllegalArgumentException), all fall through to generation instead of
                        // failing.
                        val stored: BitmapIcon? = if (bytes != null && bytes.size != 0) {
                            var bitmap: Bitmap? = null
                            try {
                                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, null)
                            } catch (e: IllegalArgumentException) {
                            }
                            if (bitmap != null) BitmapIcon(bitmap) else null
                        } else {
                            null
                        }
                        if (stored != null) {
                            // A stored hit returns at once, so no save is launched for it.
                            return stored
                        }
                    }
                    val entry = this.extra as AppEntry
                    val style = (cache.preferences as IconPreferences).currentStyle()
                    val shape: IconShape = IconShape.getDefault()
                    this.label = 1
                    // Generation runs on Dispatchers.Default with the current icon style and the
                    // default shape; label 1 is set first, so the resumed call takes the result
                    // branch above.
                    loaded = CoroutineBuilders.withContext(
                        kotlinx.coroutines.Dispatchers.Default,
                        CreateThumbnailBlock(cache, entry, style, shape, this.animate, null),
                        this
                    )
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val icon = loaded as BitmapIcon?
                if (icon != null && !skipStored) {
                    // The save runs as a separate coroutine in the scope passed to invoke, so the
                    // icon is returned without waiting for the write; when skipStored is true
                    // nothing is saved.
                    CoroutineBuilders.launch(scope, null, 0, SaveThumbnailBlock(icon, cache, item, null, 0), 3)
                }
                return icon
            }
            2 -> {
                val view = this.other as View
                val text = this.host as TextView
                val image: View = this.extra as ImageView
                val delayed = this.animate
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Without the delay flag, all three views are shown at once and the result of
                    // showing view is returned.
                    if (!delayed) {
                        image.visibility = View.VISIBLE
                        ViewFades.show(text)
                        ViewFades.show(image)
                        return ViewFades.show(view)
                    }
                    this.label = 1
                    // Waits 1000 ms before fading out; label 1 makes the resumed call skip
                    // straight to the fade-outs.
                    if (Delays.delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
                ViewFades.fadeOut(text)
                // Only the image's fade gets an end action; the text and view fades get none.
                ViewFades.fadeOut(image).withEndAction(ViewTask(25, image))
                return ViewFades.fadeOut(view)
            }
            else -> {
                val state = this.label
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val item: ThumbnailItem = this.host as ThumbnailItem
                    val holder = item.holder
                    val context = this.other as Context
                    val cc = extra as SuspendLambda
                    val z = this.animate
                    // Set before the call so that, if IconLoader.load suspends, its eventual
                    // result comes back through the label 1 branch.
                    this.label = 1
                    loaded = IconLoader.load(
                        holder,
                        context,
                        item,
                        cc as Function1<Any?, Any?>,
                        z,
                        this
                    )
                }
                // Returns either the loaded value or the suspension marker, which the caller must
                // pass through.
                return loaded
            }
        }
    }

    /**
     * Bridges the library's create signature to the overload below by swapping the argument order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    /**
     * Builds a fresh instance from the captured fields with label 0, so each invoke starts from
     * the beginning; only cases 1 and 2 keep value.
     */
    fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        when (this.caseId) {
            0 -> return ThumbnailFadeJob(
                this.host as IntroAnimator,
                this.other as View,
                this.animate,
                this.extra as View,
                completion
            )
            1 -> {
                val job = ThumbnailFadeJob(
                    this.animate,
                    this.other as ThumbnailCache,
                    this.extra as AppEntry,
                    completion
                )
                // The scope used to launch the save has to come from invoke, because the case 1
                // constructor has no parameter for it.
                job.host = value
                return job
            }
            2 -> {
                val job = ThumbnailFadeJob(
                    this.host as TextView,
                    this.extra as ImageView,
                    this.other as View,
                    completion
                )
                job.animate = value as Boolean
                return job
            }
            else -> return ThumbnailFadeJob(
                this.host as ThumbnailItem,
                this.other as Context,
                (this.extra as SuspendLambda) as Function1<Any?, Any?>,
                this.animate,
                completion
            )
        }
    }
}
