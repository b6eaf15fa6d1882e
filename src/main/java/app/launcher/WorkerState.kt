package app.launcher

/** One state of a worker's tracked constraints; value is what the worker returns for it. */
interface WorkerState {
    val value: Int

    fun matches(config: WorkerConfig): Boolean
}
