package app.launcher

/** A task posted by the home button handler; [kind] selects it. */
class HomeButtonCallback(val kind: Int, val handler: HomeButtonHandler) : Runnable {
    override fun run() {
        when (kind) {
            // A press that may be Samsung's recents gesture: the gesture-in-use sheet (its "I understand" ends the check).
            28 -> ActionRunner.run(handler.activity, ActionDispatcher3(28, handler))
        }
    }
}
