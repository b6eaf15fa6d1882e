package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Runs the block once the host is ready: the container hands hosts out initialized, so at once. */
suspend fun CollectorHost.whenInitialized(block: suspend () -> Unit) = block()

/** The sheet the host has pending (ReportSink's), as a value to read; null when none. */
val CollectorHost.currentSheet: StateFlow<SheetIcon?>
    get() = MutableStateFlow((this as? ReportSink)?.pendingSheet)

/**
 * A request of [action] to the host's screen: it takes the pending sheet off (the sheet closes);
 * true when there was one. [immediate]: at once, not after the sheet's own animation (the sheets
 * here close at once either way).
 */
fun CollectorHost.tryUpdateValue(immediate: Boolean, action: HomeRequest.Action): Boolean =
    ActionDispatcher.tryUpdateValue(this, null, false, null, 5)

/** Whether the start has set the host up and it shows its screen. */
val HostState.isActive: Boolean
    get() = initialized

/** Whether the host's session holds items. */
fun HostState.hasEntries(): Boolean = read().isNotEmpty()

/** A session waiting on a panel keeps presses from leaving its screen. */
fun SessionController?.isLocked(): Boolean = this?.pending != null
