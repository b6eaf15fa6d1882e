package app.launcher

import dralalio.launcher.secretcmd.SecretCommandException

/** Shows why a secret command failed. */
class CommandErrorDialog(val error: SecretCommandException) : SheetDialog {
    // The program's sheet for a failed command (DialogActionLambda 28): the error's message, Okay.
    override fun build(scope: DialogScope) {
        DialogActionLambda(28, error).invoke(scope)
    }
}
