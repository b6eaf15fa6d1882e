package app.launcher

/** Shows which setup steps are done. */
class SetupStatusDialog(val setup: SetupManager) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("Setup status")
        scope.setMessage(setup.status(), null)
    }
}
