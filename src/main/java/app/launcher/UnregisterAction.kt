package app.launcher

/** Undoes a registration when its producer closes; kind 0 removes a listener from a constraint tracker. */
class UnregisterAction(private val kind: Int, private val controller: TrackerController, private val listener: TrackerListener) : () -> Unit {
    override fun invoke() {
        controller.tracker.removeListener(listener)
    }
}
