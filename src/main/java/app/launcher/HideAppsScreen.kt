package app.launcher

/** The screen where apps are hidden; its explanation sheet is ActionDispatcher3 body 12. */
interface HideAppsScreen {
    /** Leaves the screen without hiding anything (the explanation's cancel button). */
    fun close()

    /** The explanation sheet was closed, however it was closed. */
    fun onExplanationDismissed()
}
