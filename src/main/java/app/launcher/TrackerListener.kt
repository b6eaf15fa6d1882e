package app.launcher

import androidx.work.impl.constraints.ConstraintListener

/** Sends each new state of the controller's constraint to the producer's channel. */
class TrackerListener(@JvmField val controller: TrackerController, private val scope: ProducerChannel) : ConstraintListener<Any?> {
    override fun onConstraintChanged(newValue: Any?) {
        scope.channel.trySend(newValue)
    }
}
