package app.launcher

import android.content.ComponentName
import android.os.UserHandle

/** An empty place in a list of apps; it has no icon. */
class EmptyEntry(user: UserHandle) : AppInfo(ComponentName("", ""), user, "", null, 0)
