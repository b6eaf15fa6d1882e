package app.launcher

import android.app.ActivityManager

/** Asks before all app data is cleared. */
class ClearDataDialog(val actions: SecretCommandActions) : SheetDialog {
    override fun build(scope: DialogScope) {
        scope.setTitle("Clear all data?")
        scope.addPositiveButton("Clear", "") { _, _ ->
            actions.context.getSystemService(ActivityManager::class.java)?.clearApplicationUserData()
            Unit
        }
    }
}
