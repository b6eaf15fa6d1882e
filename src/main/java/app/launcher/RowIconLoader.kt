package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.widget.ImageView

/** Loads the icons of list rows: an app row shows the app's icon, or its activity's icon from the system. */
class RowIconLoader(private val context: Context) : ExpandHelper {
    /** Nothing is kept per host, so a new host needs nothing. */
    override fun onHostUpdated() {}

    override fun load(info: Any?, selection: SelectionState, item: ViewType, view: ImageView) {
        val app = info as? AppInfo ?: return
        val icon = app.icon ?: try {
            context.packageManager.getActivityIcon(app.component)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        view.setImageDrawable(icon)
    }
}
