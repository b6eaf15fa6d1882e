package app.launcher

import kotlinx.coroutines.channels.ProducerScope

/** The scope of a channel-backed flow's producer. */
typealias ProducerChannel = ProducerScope<Any?>
