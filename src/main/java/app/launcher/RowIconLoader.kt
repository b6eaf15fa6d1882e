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
        val serial = context.getSystemService(android.os.UserManager::class.java).getSerialNumberForUser(user)
        val app = GameAppInfo(AppEntry(0, component.packageName, component.className, serial, 0, 0, 0, 0, 0, 0, 0, viewModel?.let { customIconId(component, serial) }, null), user, "", null)
        viewModel?.let { runCatching { kotlinx.coroutines.runBlocking { IconLoadCoroutine2().loadLauncherIcon(it, app, false) } }.getOrNull() }?.let { return it }
        return try {
            context.packageManager.getActivityIcon(component)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /** The icon the user picked for the activity: its App row's custom_icon_id (read off the main thread), null when none. */
    private fun customIconId(component: android.content.ComponentName, serial: Long): Long? = runCatching {
        val database = org.koin.core.context.GlobalContext.get().get<dralalio.launcher.savesystem.Database>()
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            BadgeStore.get(database, true, false) { connection ->
                connection.prepare("SELECT custom_icon_id FROM App WHERE package_name = ? AND class_name = ? AND user = ?").use { statement ->
                    statement.bindText(1, component.packageName)
                    statement.bindText(2, component.className)
                    statement.bindLong(3, serial)
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
                }
            } as Long?
        }
    }.getOrNull()
}
