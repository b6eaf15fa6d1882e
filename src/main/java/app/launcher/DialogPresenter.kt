package app.launcher

/** Shows the launcher's dialogs and returns the user's answer; executor runs their callbacks. */
interface DialogPresenter {
    val executor: Any

    suspend fun showMediaSectionPrompt(enabled: Boolean, newState: Boolean): Any

    suspend fun showPermissionPrompt(fromOnboarding: Boolean): Any

    /** Shows a dialog whose answer nobody waits for (a DialogRequest). */
    fun show(dialog: Any)
}
