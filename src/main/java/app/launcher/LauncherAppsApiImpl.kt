package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.UserHandle

/** The system's launcher apps service: the activities and app shortcuts of each user profile. */
class LauncherAppsApiImpl(context: Context) {
    val launcherApps: LauncherApps = context.getSystemService(LauncherApps::class.java)

    /** The launchable activity of this key, or null when it is gone or its profile is locked. */
    fun resolveActivity(key: ComponentKey): LauncherActivityInfo? {
        val user = key.user as? UserHandle ?: return null
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(key.componentName)
        return try {
            // The package's listed activities answer when the service resolves none.
            launcherApps.resolveActivity(intent, user)
                ?: launcherApps.getActivityList(key.componentName.packageName, user).firstOrNull { it.componentName == key.componentName }
        } catch (e: SecurityException) {
            null
        }
    }

    /** The app shortcuts of a package with these ids; none when this app may not read them. */
    fun queryShortcuts(launcherApps: LauncherApps, packageName: String, user: UserHandle, ids: List<String>): List<ShortcutInfo> {
        val query = LauncherApps.ShortcutQuery()
            .setPackage(packageName)
            .setShortcutIds(ids)
            .setQueryFlags(
                LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST or
                    LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED,
            )
        return try {
            launcherApps.getShortcuts(query, user) ?: emptyList()
        } catch (e: SecurityException) {
            emptyList()
        } catch (e: IllegalStateException) {
            emptyList()
        }
    }
}
