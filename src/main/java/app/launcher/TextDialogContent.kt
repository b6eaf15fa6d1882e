package app.launcher

/** A debug dump as text; kind names the dump: 0 server sync, 1 server status, 2 recent events, 3 environment. */
class TextDialogContent(val kind: Int, val text: CharSequence) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle(
            when (kind) {
                0 -> "Server sync"
                1 -> "Server status"
                2 -> "Recent events"
                else -> "Environment"
            }
        )
        scope.setMessage(text, null)
    }
}
