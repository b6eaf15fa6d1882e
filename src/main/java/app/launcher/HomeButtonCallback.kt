package app.launcher

/** A task posted by the home button handler; [kind] selects it. */
class HomeButtonCallback(val kind: Int, val handler: HomeButtonHandler) : Runnable {
    override fun run() {
        when (kind) {
            // A press taken as part of a system gesture only returns home.
            28 -> handler.returnToHome(true)
        }
    }
}
