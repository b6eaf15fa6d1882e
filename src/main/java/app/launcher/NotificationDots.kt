package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.UserHandle
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The apps' notification dots: an app shows its dot while the notification listener holds
 * notifications for it (its holder, by package and user) and the dots are on
 * (NotificationSettings.isDotsEnabled: the NOTIFICATION_DOTS setting and listener access). The
 * listener's holder tells this of each change; the lists that draw dots listen here.
 */
class NotificationDots(@JvmField val settings: NotificationSettings) : TipsState {
    /** The lists that draw dots, told on the main thread when an app's notifications change. */
    @JvmField val listeners = CopyOnWriteArrayList<TipsState>()

    /** The notifications held for the app, newest last; none while the dots are off. */
    fun notifications(packageName: String, user: UserHandle): List<NotificationItem> {
        if (!settings.isDotsEnabled) return emptyList()
        val entry = NotificationListener.current()?.holder?.getEntry(PackageUser(packageName, user)) ?: return emptyList()
        val items = entry.items.filterIsInstance<NotificationItem>()
        // A group's summary stands only while none of its group's notifications is held (they show themselves).
        return items.filter { !it.isGroupSummary || items.none { o -> !o.isGroupSummary && o.notification.group == it.notification.group } }
    }

    override fun onEntryChanged(entry: EntryItem) {
        listeners.forEach { it.onEntryChanged(entry) }
    }

    companion object {
        /** The dot's size, 8 dp. */
        const val DOT_SIZE_DP = 8

        /** The dot: a small circle in the colour that stands on the wallpaper. */
        @JvmStatic
        fun dot(context: Context): Drawable {
            val size = (DOT_SIZE_DP * context.resources.displayMetrics.density).toInt()
            return ShapeDrawable(OvalShape()).apply {
                intrinsicWidth = size
                intrinsicHeight = size
                paint.color = ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6)
                setBounds(0, 0, size, size)
            }
        }
    }
}
