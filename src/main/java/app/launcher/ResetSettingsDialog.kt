package app.launcher

/** Asks before all settings are reset. */
class ResetSettingsDialog(val actions: SecretCommandActions) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("Reset settings?")
        scope.addPositiveButton("Reset", "") { _, _ -> actions.preferences.edit().clear().apply(); Unit }
    }
}
