package app.launcher

/** Turns a shared flow's collector count into the commands that start and stop its upstream. */
interface FlowFactory {
    fun wrapFlow(ro: FlowSource): ValueFlow
}
