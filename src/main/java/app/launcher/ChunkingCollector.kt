package app.launcher

import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

// Emits the source's elements in lists of at most 999, a fresh list for each chunk.
class ChunkingCollector<T>(val source: Iterator<T>) {
    suspend operator fun invoke(collector: FlowCollector<List<T>>) {
        var buffer = ArrayList<T>(999)
        source.forEach {
            buffer.add(it)
            if (buffer.size == 999) {
                collector.emit(buffer)
                buffer = ArrayList(999)
            }
        }
        // The remainder goes out last: 2,000 elements give chunks of 999, 999 and 2. An empty
        // source emits nothing.
        if (!buffer.isEmpty()) {
            collector.emit(buffer)
        }
    }
}
