package app.launcher

/** Asks before a secret command runs; onResult gets the answer. */
class ConfirmSecretCommandDialog(
    val commandInfo: CommandInfo,
    val helper: SecretCommandHelper,
    val onResult: (ConfirmationResult) -> Unit,
) : SheetDialog {
    override fun build(scope: DialogScope) {
        // The program's confirmation sheet (ActionDispatcher2 19): its title, the typed command, the
        // command's description, Run and Learn more.
        ActionDispatcher2(19, commandInfo, helper).invoke(scope)
        // The sheet closes with the result of the button that closed it: Run proceeds, Learn more
        // opens the help, closing it otherwise cancels.
        scope.setOnDismiss({ _: Any?, closedWith: Any? ->
            onResult(
                when (closedWith) {
                    ThemeResult.POSITIVE -> ConfirmationResult.PROCEED
                    ThemeResult.NEGATIVE -> ConfirmationResult.OPEN_HELP
                    else -> ConfirmationResult.CANCEL
                }
            )
        })
    }
}
