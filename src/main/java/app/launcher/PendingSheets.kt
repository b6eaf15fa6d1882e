@file:JvmName("PendingSheets")

package app.launcher

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Shows a sheet that is pending for this screen: the sheet builds its content for the screen
 * (SheetIcon.create) and what it built is shown: a dialog (a LauncherDialog among them) or a
 * filled sheet scope as it is, a dialog builder on a new sheet scope. The sheet is then taken off
 * the view model, so it is shown once.
 */
fun showPendingSheet(activity: BaseActivity, model: ReportSink, sheet: SheetIcon) {
    val host = SheetHost { activity.contentRoot() }
    activity.lifecycleScope.launch {
        if (sheet.consumed || activity.isFinishing) return@launch
        val content = sheet.create(host)
        if (sheet.consumed || activity.isFinishing) return@launch
        ActionDispatcher.tryUpdateValue(model, sheet, false, null, 4)
        when (content) {
            is Dialog -> content.show()
            is DialogScope -> content.show()
            is Function1<*, *> -> BuilderSheet(@Suppress("UNCHECKED_CAST") (content as Function1<Any?, Any?>)).show(activity, host)
        }
    }
}
