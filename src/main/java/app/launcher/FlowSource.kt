package app.launcher

/** How many collectors a shared flow has. */
typealias FlowSource = kotlinx.coroutines.flow.StateFlow<Int>
