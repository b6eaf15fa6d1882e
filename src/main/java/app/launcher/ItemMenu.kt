package app.launcher

import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.os.Process
import android.view.View
import android.widget.PopupMenu

/**
 * A menu over the launcher's items: the repository its items come from, which of them it offers
 * and the runner that shows them.
 */
class MenuController(
    @JvmField val repository: Any?,
    /** Text an entry's label must contain, ignoring case; null or empty offers every entry. */
    @JvmField var filter: String?,
    /** The app category an entry must have; ApplicationInfo.CATEGORY_UNDEFINED offers all. */
    @JvmField var category: Int,
    /** MenuEntries flags. */
    @JvmField var options: Int,
    @JvmField val runner: Any?,
)

object MenuEntries {
    /** Offers the activities of other profiles (a work profile) too. */
    const val SHOW_OTHER_PROFILES = 1

    /** The entries of items that pass the filter, the category and the options, in item order. */
    @JvmStatic
    fun collect(items: List<LauncherActivityInfo>, filter: String?, category: Int, options: Int): List<MenuEntry> {
        val user = Process.myUserHandle()
        return items
            .filter { options and SHOW_OTHER_PROFILES != 0 || it.user == user }
            .filter { category == ApplicationInfo.CATEGORY_UNDEFINED || it.applicationInfo.category == category }
            .map { MenuEntry(it.label.toString(), it) }
            .filter { filter.isNullOrEmpty() || it.label.contains(filter, ignoreCase = true) }
    }
}

/** Kind 0: shows the entries in a popup menu at the anchor; choosing one starts its activity. */
class ShowEntriesTask(
    @JvmField val entries: List<MenuEntry>,
    @JvmField val controller: MenuController,
    @JvmField val anchor: View,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val popup = PopupMenu(anchor.context, anchor)
                entries.forEachIndexed { index, entry -> popup.menu.add(0, index, index, entry.label) }
                popup.setOnMenuItemClickListener { item ->
                    val activity = entries[item.itemId].activity
                    val apps = anchor.context.getSystemService(LauncherApps::class.java)
                    apps.startMainActivity(activity.componentName, activity.user, null, null)
                    true
                }
                popup.show()
            }
            else -> throw IllegalStateException("No task $kind")
        }
    }
}
