package app.launcher

import android.content.Context
import kotlin.coroutines.Continuation

/** Runs a named task of the app's context. */
object ContextTasks {
    /**
     * Runs [block] for the task [name] with the given options and values; the block gets the
     * context. Answers what the block answers, or COROUTINE_SUSPENDED and later that value.
     */
    @JvmStatic
    fun run(context: Context, name: String?, options: TaskOptions, first: String?, second: String?, block: SuspendFunction, continuation: Continuation<Any?>): Any? =
        block.invoke(context, continuation)
}
