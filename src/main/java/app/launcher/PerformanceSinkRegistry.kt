package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Where reports go. There is no analytics server here: reports stay in the sink's list in memory.
 */
object PerformanceSinkRegistry {
    /** Keeps the reports sent to it. */
    class Sink(@JvmField val config: Any?) {
        @JvmField val events: MutableList<ReportEvent> = CopyOnWriteArrayList()

        fun send(event: ReportEvent) {
            events.add(event)
        }
    }

    private val sinks = HashMap<Any?, Sink>()

    @JvmStatic
    @Synchronized
    fun sinkFor(config: Any?): Sink = sinks.getOrPut(config) { Sink(config) }
}
