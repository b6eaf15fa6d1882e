package app.launcher

import android.content.ComponentCallbacks
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin

/** Small shared calls: string joins, coroutine starts and the dependency container of a component. */
object Helpers {
    @JvmStatic
    fun concat3(first: String?, second: String?, third: String?): String = "$first$second$third"

    /** prefix, first, middle, second: e.g. "HTTP 503 on attempt 3". */
    @JvmStatic
    fun concat(first: Int, second: Int, prefix: String, middle: String): String = "$prefix$first$middle$second"

    /** Runs block in context and returns its result. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> withContext(context: CoroutineContext, block: Function2<CoroutineScope, kotlin.coroutines.Continuation<T>, Any?>): T =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> T)

    /** Launches block in scope; defaults bit 1 drops context, bit 2 starts with the default start. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            block as suspend CoroutineScope.() -> Unit,
        )

    /** Hands the dialog that block builds to the screen's view model, which shows it on the main thread. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(host: CollectorHost, block: Function1<*, *>) {
        (host as ReportSink).post(block as Function1<Any?, Any?>)
    }

    /** The dependency container that component resolves from. */
    @JvmStatic
    fun scopeOf(component: ComponentCallbacks): Koin = component.getKoin()

    /**
     * Runs [task] through [coordinator]: posted to a Handler, handed to an Executor, else run at once.
     */
    @JvmStatic
    fun schedule(coordinator: Any?, task: Runnable) {
        when (coordinator) {
            is android.os.Handler -> coordinator.post(task)
            is java.util.concurrent.Executor -> coordinator.execute(task)
            else -> task.run()
        }
    }
}
