package app.launcher

/** Asks before a secret command runs; onResult gets the answer. */
class ConfirmSecretCommandDialog(
    val commandInfo: CommandInfo,
    val helper: SecretCommandHelper,
    val onResult: (ConfirmationResult) -> Unit,
) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("Run secret command?")
        scope.addPositiveButton("Run", "") { _, _ -> onResult(ConfirmationResult.PROCEED); Unit }
        scope.addPositiveButton("Help", "") { _, _ -> onResult(ConfirmationResult.OPEN_HELP); Unit }
        scope.addNegativeButton("Cancel") { _, _ -> onResult(ConfirmationResult.CANCEL); Unit }
    }
}
