package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.resume

/**
 * Shows a sheet that [builder] fills (a disclosure's text and buttons) on the activity in the
 * foreground, as SheetEventScope does, and waits for the user's answer: the sheet's first
 * positive button (its primary one, e.g. "Understood") answers POSITIVE; the others (e.g. "Keep
 * disabled", which the sheet helpers also add as primary-looking buttons) and closing the sheet
 * without a choice answer NEGATIVE.
 */
suspend fun askOnSheet(builder: (DialogScope) -> Any?): ThemeResult = withContext(Dispatchers.Main) {
    val host = KoinJavaComponent.get<DialogScope>(DialogScope::class.java)
    suspendCancellableCoroutine { continuation ->
        val answer = { result: ThemeResult? ->
            if (continuation.isActive) continuation.resume(result ?: ThemeResult.NEGATIVE)
        }
        host.push {
            object : SheetDialog {
                override fun build(scope: DialogScope) {
                    builder(scope)
                    val accept = scope.buttons.indexOfFirst { it is SheetButton && it.result == ThemeResult.POSITIVE }
                    for (i in scope.buttons.indices) {
                        val button = scope.buttons[i] as? SheetButton ?: continue
                        val result = if (i == accept) ThemeResult.POSITIVE else ThemeResult.NEGATIVE
                        scope.buttons[i] = SheetButton(button.title, button.index, button.layoutRes, button.result,
                            { _: Any?, _: Any? ->
                                scope.perform(button.action)
                                answer(result)
                                scope.dismiss()
                            })
                    }
                    scope.setOnDismiss({ answer(ThemeResult.NEGATIVE) })
                }
            }
        }
    }
}
