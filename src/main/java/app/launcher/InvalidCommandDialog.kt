package app.launcher

/** Tells that the entered secret command does not exist. */
class InvalidCommandDialog(val command: String) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("Invalid command")
        scope.setMessage("\"$command\" is not a secret command.", null)
    }
}
