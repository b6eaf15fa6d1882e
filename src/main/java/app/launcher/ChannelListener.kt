package app.launcher

import kotlinx.coroutines.channels.ProducerScope

/** Passes each event it hears on into a channel. */
class ChannelListener(private val channel: ProducerScope<Any?>) {
    fun onEvent(event: Any?) {
        channel.trySend(event)
    }
}
