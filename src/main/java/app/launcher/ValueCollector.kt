package app.launcher

import kotlinx.coroutines.flow.FlowCollector

/** Takes the values of a flow, one at a time. */
interface ValueCollector : FlowCollector<Any?>
