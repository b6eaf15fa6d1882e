package app.launcher

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Opens the dialog that the block builds on the host. */
fun showDialog(host: DialogScope, dialog: () -> Any) {
    host.push(dialog)
}

/** Opens a sheet on the host; the content builds the sheet when it is shown. */
fun showSheet(host: DialogScope, content: SheetContent) {
    host.push { content.create() }
}

/** Opens the dialog that the block builds and suspends until the dialog reports its result. */
suspend fun <T> awaitDialogResult(host: DialogScope, dialog: ((T) -> Unit) -> Any): T =
    suspendCancellableCoroutine { continuation ->
        host.push {
            dialog { result -> if (continuation.isActive) continuation.resume(result) }
        }
    }

/**
 * Opens a yes/no sheet that configure fills in (it gets the sheet's scope: the title, the message
 * and the buttons) and suspends until it is answered: POSITIVE for its first primary button,
 * NEGATIVE otherwise.
 */
// Its own JVM name: on the JVM both awaitDialogResult forms take (DialogScope, Function1, Continuation).
@JvmName("awaitYesNoDialogResult")
suspend fun awaitDialogResult(host: DialogScope, configure: (Any?) -> Unit): DialogResult =
    if (askOnSheet(configure) == ThemeResult.POSITIVE) DialogResult.POSITIVE else DialogResult.NEGATIVE

/** Opens the dialog on the host and returns it, so the caller can dismiss it later. */
fun showDialog(host: DialogScope, dialog: SheetDialog): SheetDialog {
    host.push { dialog }
    return dialog
}

/** Closes a dialog opened on the host; onDismiss runs once it is gone. */
fun dismissDialog(host: DialogScope, dialog: Any, onDismiss: (() -> Unit)?) {
    host.stack.remove(dialog)
    onDismiss?.invoke()
}
