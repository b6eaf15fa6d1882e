package app.launcher

/** Lists the secret commands that the helper runs. */
class SecretCommandListDialog(val helper: SecretCommandHelper) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("Secret commands")
        // One typed form per line, in the helper's dispatch order
        scope.setMessage(SecretCommandType.entries.joinToString("\n") { "/" + it.command }, null)
    }
}
