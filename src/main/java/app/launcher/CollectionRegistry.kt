package app.launcher

import java.util.concurrent.ConcurrentHashMap

/** The metric collectors present in the app, by kind; a kind with none is not installed. */
object CollectionRegistry {
    private val writers = ConcurrentHashMap<MetricKind, NameFileWriter>()

    @JvmStatic
    fun register(kind: MetricKind, writer: NameFileWriter) {
        writers[kind] = writer
    }

    @JvmStatic
    fun collectSettings(): Map<MetricKind, NameFileWriter> = HashMap(writers)
}
