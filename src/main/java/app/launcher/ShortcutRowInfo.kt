package app.launcher

import android.content.ComponentName
import android.os.UserHandle

/** The id of a Shortcut row. */
data class RowId(@JvmField val value: Int)

/**
 * A Shortcut row shown among the apps (an AppInfo): its row id, its kind (0 = a deep shortcut of
 * the system's shortcut service), the app and user it belongs to and its shortcut id; the icon
 * loaders draw it as [toShortcutData] gives the row.
 */
class ShortcutRowInfo(private val row: ShortcutData, user: UserHandle, label: CharSequence) :
    AppInfo(ComponentName(row.packageName, row.className ?: ""), user, label, null, 0) {
    @JvmField val itemId = RowId(row.id)
    @JvmField val shortcutType = row.type
    @JvmField val packageUser = PackageUser(row.packageName, user)
    @JvmField val shortcutId: String = row.shortcutId

    fun toShortcutData(): ShortcutData = row
}
