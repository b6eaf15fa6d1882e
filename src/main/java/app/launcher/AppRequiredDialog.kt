package app.launcher

import android.app.Activity
import dralalio.launcher.R

/** The dialog that tells that a theme needs an app that is not installed; [kind] is the caller's tag. */
class AppRequiredDialog(
    val activity: Activity,
    val label: String,
    val app: MissingAppBlock.App,
    val kind: Int,
) : (Any?) -> Unit, SheetDialog {
    override fun build(scope: DialogScope) = invoke(scope)

    override fun invoke(value: Any?) {
        val dialog = value as DialogScope
        dialog.setTitle(activity.getText(R.string.theme_missing_icon_pack_dialog_title))
        dialog.setMessage(activity.getString(R.string.theme_missing_icon_pack_dialog_message, label), null)
        dialog.addPrimaryButton(activity.getText(R.string.theme_missing_icon_pack_dialog_button_get), null, false, false, LearnMoreAction(activity, "market://details?id=" + app.packageName, null), 30)
        dialog.addButton(activity.getText(R.string.button_close), null, 6)
    }
}
