package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Asks the user a reminder's question as a sheet on the activity in the foreground, which hostOf
 * looks up when the question is asked (the scope is made at start, when there is no activity).
 */
class SheetEventScope(private val hostOf: () -> DialogScope) : EventScope {

    override suspend fun awaitChoice(kind: ActionDispatcher.ReminderKind): ThemeResult = withContext(Dispatchers.Main) {
        val host = hostOf()
        suspendCancellableCoroutine { continuation ->
            val answer = { result: ThemeResult -> if (continuation.isActive) continuation.resume(result) }
            host.push {
                object : SheetDialog {
                    override fun build(scope: DialogScope) {
                        when (kind) {
                            ActionDispatcher.ReminderKind.DEFAULT_LAUNCHER_REMINDER -> {
                                // "Keep your new home screen?": Keep, then Switch back.
                                DispatchTask(24).invoke(scope)
                                answerButtons(scope, answer, ThemeResult.DEFAULT_LAUNCHER_REMINDER_CLEAR,
                                    ThemeResult.DEFAULT_LAUNCHER_REMINDER_SET_DEFAULT)
                            }
                        }
                        // Closing the sheet without a choice asks again later.
                        scope.setOnDismiss({ answer(ThemeResult.DEFAULT_LAUNCHER_REMINDER_SNOOZE) })
                    }
                }
            }
        }
    }

    /** The sheet's buttons, in order, answer these choices. */
    private fun answerButtons(scope: DialogScope, answer: (ThemeResult) -> Unit, vararg choices: ThemeResult) {
        var next = 0
        for (i in scope.buttons.indices) {
            val button = scope.buttons[i] as? SheetButton ?: continue
            if (next == choices.size) break
            val choice = choices[next++]
            scope.buttons[i] = SheetButton(button.title, button.index, button.layoutRes, button.result,
                { _: Any?, _: Any? -> answer(choice) })
        }
    }
}
