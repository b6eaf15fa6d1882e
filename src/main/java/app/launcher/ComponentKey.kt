package app.launcher

import android.content.ComponentName

/** An activity of one user's profile: its component and the user (a UserHandle or the user's serial number). */
data class ComponentKey(@JvmField val componentName: ComponentName, @JvmField val user: Any) :
    ItemInfo(null, null, null, user as? android.os.UserHandle) {
    @JvmField
    val packageName: String = componentName.packageName
}
