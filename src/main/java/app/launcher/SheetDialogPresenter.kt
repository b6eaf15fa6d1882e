package app.launcher

import dralalio.launcher.R

/**
 * Shows the launcher's dialogs as sheets on the dialog host; the host also runs their callbacks.
 * The host is fetched at each dialog (it needs the activity in the foreground), not when the
 * presenter is made at start.
 */
class SheetDialogPresenter(private val hostOf: () -> DialogScope) : DialogPresenter {
    private val host: DialogScope get() = hostOf()

    override val executor: Any get() = host

    override suspend fun showMediaSectionPrompt(enabled: Boolean, newState: Boolean): Any =
        awaitDialogResult(host, DialogRequest(0, host.themedContext.getText(
            if (newState) R.string.media_section_show_prompt else R.string.media_section_hide_prompt)))

    override suspend fun showPermissionPrompt(fromOnboarding: Boolean): Any =
        awaitDialogResult(host, DialogRequest(0, host.themedContext.getText(R.string.media_section_permission_prompt)))

    override fun show(dialog: Any) {
        @Suppress("UNCHECKED_CAST")
        host.push { (dialog as ((DialogResult) -> Unit) -> Any).invoke {} }
    }
}
