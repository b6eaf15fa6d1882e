package app.launcher

/** Asks before the home layout is reset. */
class ResetLayoutDialog(val actions: SecretCommandActions) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("Reset layout?")
        scope.addPositiveButton("Reset", "") { _, _ -> actions.resetDock(); actions.resetFolders(); Unit }
    }
}
