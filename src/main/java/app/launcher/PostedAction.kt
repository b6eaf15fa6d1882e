package app.launcher

/** A task posted to run later; [kind] selects it and [target] is what it works on. */
class PostedAction(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            // The home list goes back to its first item.
            9 -> (target as HomeListController).recyclerView.scrollToPosition(0)
        }
    }
}
