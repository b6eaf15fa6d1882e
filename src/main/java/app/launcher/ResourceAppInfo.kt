package app.launcher

import android.content.ComponentName
import android.os.UserHandle

/** A list item whose icon is a drawable resource of the launcher; resId 0 means no icon. */
class ResourceAppInfo(component: ComponentName, user: UserHandle, label: CharSequence, @JvmField val resId: Int) :
    AppInfo(component, user, label, null, 0)
