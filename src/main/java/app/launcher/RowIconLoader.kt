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
        view.setImageDrawable(app.icon ?: icon(app.component))
    }

    /** The activity's icon from the system, or null when it is gone. */
    fun icon(component: android.content.ComponentName): android.graphics.drawable.Drawable? = try {
        context.packageManager.getActivityIcon(component)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
