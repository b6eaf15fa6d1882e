package app.launcher

import dralalio.launcher.secretcmd.SecretCommandException

/** Shows why a secret command failed. */
class CommandErrorDialog(val error: SecretCommandException) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("Command failed")
        scope.setMessage(error.message ?: error.toString(), null)
    }
}
