@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher

import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Collector with two modes selected by [kind]:
 * 0 cancels the block launched for the previous value and launches a new one for each value;
 * 1 reports which of [keys] changed between consecutive state arrays.
 */
class KeyChangeCollector : ValueCollector {
    val kind: Int
    val scope: Ref.ObjectRef<Any?>
    val collector: ValueCollector

    /** Key names in mode 1, the launching [CoroutineScope] in mode 0. */
    val keys: Any?

    /** Per-key state indices in mode 1, the launched block's source in mode 0. */
    val expectedValues: Any?

    constructor(
        scope: Ref.ObjectRef<Any?>,
        collector: ValueCollector,
        keys: Array<String>,
        expectedValues: IntArray
    ) {
        kind = 1
        this.scope = scope
        this.collector = collector
        this.keys = keys
        this.expectedValues = expectedValues
    }

    constructor(
        scope: Ref.ObjectRef<Any?>,
        coroutineScope: CoroutineScope,
        expectedValues: ExpectedValues,
        collector: ValueCollector
    ) {
        kind = 0
        this.scope = scope
        keys = coroutineScope
        this.expectedValues = expectedValues
        this.collector = collector
    }

    /**
     * Mode 0 finishes the previous block before starting the next, so at most one launched block
     * runs at a time.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val previous = scope.element as Job?
                if (previous != null) {
                    previous.cancel(ChildCancelledException())
                    // Waiting for the cancelled block to end keeps it from overlapping the new
                    // one.
                    previous.join()
                }
                scope.element = (keys as CoroutineScope).launch(
                    block = KeyChangeFlow(expectedValues as ExpectedValues, collector, value, null)
                )
            }
            else -> emitStates(value as IntArray)
        }
    }

    /**
     * The first array reports every key; later arrays report only keys whose state index differs
     * from the previous array, and nothing when none differ.
     */
    suspend fun emitStates(value: IntArray) {
        @Suppress("UNCHECKED_CAST")
        val names = keys as Array<String>
        if (scope.element == null) {
            collector.emit(names.toSet())
        } else {
            val indices = expectedValues as IntArray
            // Each key compares only its own index in the previous and current arrays, e.g.
            // indices [0, 2], previous [1, 5, 7] and value [1, 6, 8] report just the second key.
            val changedKeys = names.filterIndexed { i, _ ->
                val previous = checkNotNull(scope.element) as IntArray
                val index = indices[i]
                previous[index] != value[index]
            }
            if (changedKeys.isNotEmpty()) {
                collector.emit(changedKeys.toSet())
            }
        }
        // Stored even when nothing changed, so the next comparison is always against the latest
        // array.
        scope.element = value
    }
}
