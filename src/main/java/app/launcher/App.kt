package app.launcher

import android.content.ComponentName
import android.content.Context
import android.os.UserHandle

/** An installed app's entry in the launcher: its activity, label and whether it is hidden or locked. */
open class App(
    @JvmField val componentKey: ComponentName,
    @JvmField var label: String,
    @JvmField val isLaunchable: Boolean = true,
) : LauncherItem {
    @JvmField var hidden = false
    @JvmField var locked = false
    @JvmField var customIcon = false

    /** The profile the app is installed in, when not the launcher's own (a work profile's app). */
    @JvmField var user: UserHandle? = null

    override fun isHidden(): Boolean = hidden

    override fun hasCustomIcon(): Boolean = customIcon

    fun isLocked(): Boolean = locked

    /** Reads the activity's current label from the package manager. */
    override fun loadDetails(context: Context): Any? {
        val packageManager = context.packageManager
        label = packageManager.getActivityInfo(componentKey, 0).loadLabel(packageManager).toString()
        return Unit
    }
}

/** The launchable activity entries are the app entries. */
typealias ActivityItem = App
