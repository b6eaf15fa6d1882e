package app.launcher

import kotlinx.coroutines.flow.first

@JvmField
val defaultValue: Int = 0

private val constraintTrackingWorkerFlowLogger = logTag("ConstraintTrkngWrkr")

/**
 * Suspends until the tracked flow emits its first state that matches the config, then returns that
 * state's value.
 */
suspend fun runWorker(provider: StyleProvider, config: WorkerConfig): Int {
    // Wait for the first state of the tracked flow and return its value.
    val matching = ConfigStateFlow(provider.createFlow(config), { state -> state.matches(config) }, 2)
    val result: WorkerState = IndexedStateFlow(0, matching).first()
    return result.value
}
