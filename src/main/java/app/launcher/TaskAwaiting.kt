package app.launcher

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A task's await for the hand-written state machines: they pass their own frame as the
 * continuation and get COROUTINE_SUSPENDED back while the task runs.
 */
@Suppress("UNCHECKED_CAST")
object TaskAwaiting {
    fun await(task: Task<*>, completion: Continuation<*>): Any? =
        suspend { task.await() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}
