package app.launcher

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/** The results of a search, in the order of their sources. */
open class ResultList(items: List<Any?>) : List<Any?> by items

/** No results. */
object EmptyResult : ResultList(emptyList())

/** A flow that gives one value and ends. */
class ConstantFlow(@JvmField val kind: Int, @JvmField val value: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(value)
    }
}

/**
 * The results of several search sources at once: each time a source gives new results, the latest
 * results of all of them, joined in source order.
 */
class CombinedFlow(
    @JvmField val flows: Array<out Flow<Any?>>,
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : Flow<ResultList> {
    override suspend fun collect(collector: FlowCollector<ResultList>) {
        combine(flows.asList()) { values ->
            ResultList(values.flatMap { if (it is List<*>) it else listOf(it) })
        }.collect(collector)
    }
}

object FlowOps {
    /** The flow, run on the dispatcher. */
    @JvmStatic
    fun <T> runOn(flow: Flow<T>, dispatcher: CoroutineDispatcher): Flow<T> = flow.flowOn(dispatcher)
}

object BackgroundScheduler {
    /** Where searches run: off the main thread. */
    @JvmField
    val instance: CoroutineDispatcher = Dispatchers.Default
}

/** The launcher's default search settings. */
interface LauncherDefaults

/** A node change for a screen with a top inset: the screen's context and that inset in pixels. */
class DefaultNodeChange(@JvmField val context: Context, @JvmField val topInset: Int) : NodeChange
