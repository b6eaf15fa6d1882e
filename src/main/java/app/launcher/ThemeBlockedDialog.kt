package app.launcher

import android.app.Activity
import dralalio.launcher.R

/** The dialog that tells why a theme cannot be applied: [kind] 0 the app is outdated, 1 it is not supported. */
class ThemeBlockedDialog(val activity: Activity, val kind: Int) : (Any?) -> Unit, SheetDialog {
    override fun build(scope: DialogScope) = invoke(scope)

    override fun invoke(value: Any?) {
        val dialog = value as DialogScope
        dialog.setTitle(activity.getText(R.string.theme_import_failed_title))
        if (kind == 0) {
            dialog.setMessage(activity.getText(R.string.theme_import_failed_cause_newer_app_version), null)
        }
    }
}
