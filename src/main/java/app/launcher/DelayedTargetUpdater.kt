/*
 * After waiting delayMillis, passes the target's pendingSheet, read before the wait, to
 * ActionDispatcher.tryUpdateValue.
 */
package app.launcher

import kotlinx.coroutines.delay

class DelayedTargetUpdater(
    private val target: CollectorHost,
) {
    suspend fun runAfterDelay(delayMillis: Long) {
        val state = (target as ReportSink).pendingSheet
        delay(delayMillis)
        ActionDispatcher.tryUpdateValue(target, state, true, null, 4)
    }
}
