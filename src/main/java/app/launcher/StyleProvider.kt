package app.launcher

import kotlinx.coroutines.flow.Flow

/** Tracks a worker's constraints: the flow emits each new state of the ones the config names. */
interface StyleProvider {
    fun createFlow(config: WorkerConfig): Flow<WorkerState>
}
