package app.launcher

import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.graphics.drawable.Drawable
import android.os.Process
import androidx.fragment.app.Fragment

/** Lets the user pick apps; it lists the launchable apps of the device with their icons. */
class AppPickerFragment : Fragment() {
    fun loadApps(): List<LauncherActivityInfo> {
        val launcherApps = requireContext().getSystemService(LauncherApps::class.java) ?: return emptyList()
        return launcherApps.getActivityList(null, Process.myUserHandle()).sortedBy { it.label.toString().lowercase() }
    }

    /** The icon kept in the memory cache under the app's component, else the app's own icon. */
    fun loadIcon(imageLoader: ServiceProvider, iconMemoryCache: Map<*, *>, app: LauncherActivityInfo): Drawable? =
        iconMemoryCache[app.componentName] as? Drawable ?: app.getIcon(0)
}
