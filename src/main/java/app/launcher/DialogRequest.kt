package app.launcher

import dralalio.launcher.R

/**
 * A dialog that a feature awaits; kind picks its content: 1 asks to confirm the votes for the
 * given icons, any other shows the given message (a VoteMessage by its text). The answer goes to
 * the callback: POSITIVE for the primary button, NEGATIVE for the other.
 */
class DialogRequest(val kind: Int, vararg val args: Any?) : ((DialogResult) -> Unit) -> Any {
    override fun invoke(onResult: (DialogResult) -> Unit): Any = object : SheetDialog {
        override fun build(scope: DialogScope) {
            val context = scope.themedContext
            val positive = { _: Any?, _: Any? -> onResult(DialogResult.POSITIVE) }
            when (kind) {
                1 -> {
                    scope.setTitle(context.getText(R.string.anycons_voting_title))
                    scope.setMessage((args.getOrNull(0) as Iterable<*>?)?.joinToString("\n").orEmpty(), null)
                    scope.addDialogButton(context.getText(R.string.button_vote), true, positive)
                    scope.addNegativeButton(context.getText(android.R.string.cancel)) { _, _ -> onResult(DialogResult.NEGATIVE) }
                }
                else -> {
                    // a voting screen's message shows its text, not its name
                    args.getOrNull(0)?.let { scope.setMessage(if (it is VoteMessage) context.getText(it.text) else it.toString(), null) }
                    scope.addDialogButton(context.getText(android.R.string.ok), true, positive)
                }
            }
        }
    }
}
