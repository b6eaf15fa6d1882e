package app.launcher

import kotlinx.coroutines.flow.FlowCollector

/** Receives the values of a DataFlow. */
typealias DataCollector = FlowCollector<Any?>
