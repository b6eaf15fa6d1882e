package app.launcher

import kotlinx.coroutines.delay

/** Runs its action once a delay has passed. */
class DelayedTarget(private val action: () -> Unit) {
    suspend fun runAfterDelay(millis: Long) {
        delay(millis)
        action()
    }
}
