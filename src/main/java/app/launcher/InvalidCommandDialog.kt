package app.launcher

/** Tells that the entered secret command does not exist. */
class InvalidCommandDialog(val command: String) : SheetDialog {
    // The program's sheet for a command it can't run (QueryTask 14): the command in its message.
    override fun build(scope: DialogScope) {
        QueryTask(command, 14).invoke(scope)
    }
}
