package app.launcher

import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job

/**
 * Brings the home screen back to its start after the user returns to it (SuspendLambdaBody label
 * 24): the list scrolls back, and unless the user leaves home again before [returnDeadline], the
 * pages are reset after [ResetDelays.HOME_RESET_DELAY].
 */
class HomeReturnHandler(
    val screenTracker: ScreenTracker,
    val listController: Any?,
    val pageResetter: PageResetter,
) {
    /** The elapsed-clock time (seconds) up to which a reset may still start; 0 when none is pending. */
    @JvmField var returnDeadline: Double = 0.0
    @JvmField var pendingJob: Job? = null

    interface ScreenTracker {
        fun currentScreen(): Page
    }

    /** Resets the pages; Unit, or COROUTINE_SUSPENDED while it runs. */
    interface PageResetter {
        fun reset(completion: Continuation<*>): Any?
    }
}

/** Time since boot, in seconds. */
object ElapsedClock {
    val instance: ElapsedClock get() = this

    fun now(): Double = SystemClock.elapsedRealtime() / 1000.0
}

object ResetDelays {
    /** How long home stays as the user left it before its pages are reset (value not known from the code; chosen here). */
    val HOME_RESET_DELAY: Duration = 5.seconds
}
