package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import android.widget.ImageView

/** Loads the icons of list rows: an app row shows the app's icon, or its activity's icon as the launcher draws it. */
class RowIconLoader(private val context: Context) : ExpandHelper {
    /** Nothing is kept per host, so a new host needs nothing. */
    override fun onHostUpdated() {}

    override fun load(info: Any?, selection: SelectionState, item: ViewType, view: ImageView) {
        val app = info as? AppInfo ?: return
        view.setImageDrawable(app.icon ?: icon(app.component))
    }

    /**
     * The app's icon as the launcher draws it everywhere (IconLoadCoroutine2: the icon pack, shape
     * and size in use) for [user]'s activity; without the launcher's loaders (no container) or when it draws none, the activity's icon from the
     * system; null when the activity is gone.
     */
    fun icon(component: android.content.ComponentName, user: android.os.UserHandle = android.os.Process.myUserHandle()): android.graphics.drawable.Drawable? {
        val viewModel = org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<HomeViewModel>()
        val app = GameAppInfo(AppEntry(0, component.packageName, component.className, 0, 0, 0, 0, 0, 0, 0, 0, null, null), user, "", null)
        viewModel?.let { runCatching { kotlinx.coroutines.runBlocking { IconLoadCoroutine2().loadLauncherIcon(it, app, false) } }.getOrNull() }?.let { return it }
        return try {
            context.packageManager.getActivityIcon(component)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
