package app.launcher

import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.graphics.drawable.Drawable
import android.os.Process

/**
 * The launchable apps of the device with their icons, for pickers and for the icon crossfade of
 * the icon pack sheets (IconCrossfadeLoader, LauncherAction 1); it reads them through [context].
 */
class AppPickerFragment(private val context: Context) {
    fun loadApps(): List<LauncherActivityInfo> {
        val launcherApps = context.getSystemService(LauncherApps::class.java) ?: return emptyList()
        return launcherApps.getActivityList(null, Process.myUserHandle()).sortedBy { it.label.toString().lowercase() }
    }

    /** The icon kept in the memory cache under the app's component, else the app's own icon. */
    fun loadIcon(imageLoader: ServiceProvider, iconMemoryCache: Map<*, *>, app: LauncherActivityInfo): Drawable? =
        iconMemoryCache[app.componentName] as? Drawable ?: app.getIcon(0)
}
