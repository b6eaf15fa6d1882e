package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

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

/** How an awaited sheet closed: [result] POSITIVE when it was accepted or a tile was picked, else NEGATIVE; [value] the picked tile's id. */
class SheetAnswer(@JvmField val result: ThemeResult, @JvmField val value: Any?)

/**
 * Shows the sheet that [dialog] fills (it gets the sheet's DialogScope) on the host's screen, as
 * ReportSink's pending sheet, and waits until it is answered:
 * - a tile with an id and no action of its own is a choice: it answers POSITIVE with its id;
 * - the first POSITIVE button answers POSITIVE when another button follows it (the sheet asks),
 *   every other button NEGATIVE; a lone button only closes a notice: NEGATIVE;
 * - a sheet closed otherwise answers NEGATIVE.
 */
suspend fun CollectorHost.submit(dialog: Function1<Any?, Any?>): SheetAnswer =
    suspendCancellableCoroutine { continuation ->
        val answer = { result: ThemeResult, value: Any? ->
            if (continuation.isActive) continuation.resume(SheetAnswer(result, value))
        }
        (this as ReportSink).post { built ->
            val scope = built as DialogScope
            dialog.invoke(scope)
            @Suppress("UNCHECKED_CAST")
            val items = scope.buttons as MutableList<Any?>
            val buttons = items.filterIsInstance<SheetButton>()
            val accept = buttons.firstOrNull { it.result == ThemeResult.POSITIVE }?.takeIf { buttons.size > 1 }
            for (i in items.indices) {
                when (val item = items[i]) {
                    is SheetButton -> items[i] = SheetButton(item.title, item.index, item.layoutRes, item.result, Callback { _, _ ->
                        scope.perform(item.action)
                        answer(if (item === accept) ThemeResult.POSITIVE else ThemeResult.NEGATIVE, null)
                    })
                    is TileItem -> if (item.link == null && item.id != null) {
                        items[i] = item.copy(link = Callback { _, _ -> answer(ThemeResult.POSITIVE, item.id) })
                    }
                }
            }
            scope.setOnDismiss({ answer(ThemeResult.NEGATIVE, null) })
            Unit
        }
    }

/** Shows the sheet that [dialog] fills on the host's screen and waits for its answer (see [submit]). */
suspend fun CollectorHost.showConfirmDialog(dialog: Function1<Any?, Any?>): ThemeResult = submit(dialog).result
