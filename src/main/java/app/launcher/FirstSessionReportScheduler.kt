/*
 * Hand-written body of a two-argument suspend lambda over a CoroutineScope, where caseIndex picks
 * one of two bodies that share one state machine. invoke asks create for a fresh instance bound to
 * the caller's continuation and runs its invokeSuspend with Unit, so each call starts at label 0.
 * On that first pass, case 0 enqueues a delayed unique work request through the module's work
 * scheduler, and any other case starts the play store client's session report. Each of those calls
 * gets this instance as its continuation. label must be set before the call, because a suspended
 * call later resumes this same instance through invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import dralalio.launcher.analytics.singular.SingularFirstSessionReportWorker
import app.launcher.SessionReporter
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Case 0 enqueues the Singular first-session report work with a 15-minute delay;
 * the other case delegates to the play store [SessionReporter].
 */
class FirstSessionReportScheduler(
    private val module: SingularSessionSender,
    continuation: Continuation<Any?>,
    private val caseIndex: Int,
) : SuspendLambda(2, continuation), Function2<CoroutineScope?, Continuation<Any?>, Any?> {

    /**
     * Set to 1 before each delegating call; a resumed call reads it back and continues after the
     * delegating call instead of re-entering the body from the top.
     */
    private var label: Int = 0

    override operator fun invoke(
        p1: CoroutineScope?,
        p2: Continuation<Any?>,
    ): Any? =  when (caseIndex) {
        // Both branches do the same thing; the new instance's own caseIndex, not this when,
        // decides which body runs.
        0 -> {
            (create(
                value = p1,
                completion = p2
            ) as FirstSessionReportScheduler).invokeSuspend(
                result = Result.success(Unit)
            )
        }
        else -> {
            (create(
                value = p1,
                completion = p2
            ) as FirstSessionReportScheduler).invokeSuspend(
                result = Result.success(Unit)
            )
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Resume path: getOrThrow rethrows a failure from the suspended call. Case 0 checks the
        // value and completes with Unit, while the other case hands the session report's value
        // straight back.
        if (label == 1) {
            val resumed = result.getOrThrow()
            if (caseIndex == 0) {
                LazyFactory.checkResult(
                    resumed
                )
                return Unit
            }
            return resumed
        }
        return when(caseIndex) {
            0 -> {
                // The request is built from the worker class and fixed parameters, and it waits 15
                // minutes before its first run.
                val workRequest = WorkRequestBuilder(
                    workerClass = SingularFirstSessionReportWorker::class.java
                ).withParams(
                    ReportWorkerParams(2, 14)
                ).withInitialDelay(
                    duration = 15L,
                    timeUnit = TimeUnit.MINUTES
                ).build()
                label = 1
                val enqueueResult = (module.workScheduler as ReportSender).enqueueUniqueWork(
                    uniqueWorkName = WorkName.SNG_FIRST_SESSION_REPORT,
                    workRequest = workRequest,
                    workPolicy = WorkPolicy.KEEP,
                    completion = this
                )
                // On suspension the call returns early; the resumed value is checked when the body
                // resumes at label 1.
                if (enqueueResult == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // The same check runs here when the enqueue finished without suspending, so both
                // paths validate the result before completing with Unit.
                LazyFactory.checkResult(
                    enqueueResult
                )
                Unit
            }
            else -> {
                label = 1
                // startCoroutineUninterceptedOrReturn runs the report with this as completion and
                // returns either COROUTINE_SUSPENDED or the report's value, which invokeSuspend
                // passes up unchanged.
                suspend { (module.playStoreClient as SessionReporter).reportSession() }.startCoroutineUninterceptedOrReturn(
                    this
                )
            }
        }
    }

    /**
     * Only caseIndex 0 is kept as it is; any other value maps to 1, so an instance built with
     * caseIndex 5 copies as 1 and still takes the else body.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =  when (caseIndex) {
        0 -> {
            FirstSessionReportScheduler(
                module = module,
                continuation = completion as Continuation<Any?>,
                caseIndex = 0
            )
        }
        else -> {
            FirstSessionReportScheduler(
                module = module,
                continuation = completion as Continuation<Any?>,
                caseIndex = 1
            )
        }
    }
}
