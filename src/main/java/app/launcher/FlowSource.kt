package app.launcher

/** A read-only shared flow, such as the collector count of a shared flow. */
typealias FlowSource = kotlinx.coroutines.flow.SharedFlow<Any?>
