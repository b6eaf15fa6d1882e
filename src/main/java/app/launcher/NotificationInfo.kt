package app.launcher

import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

/**
 * What the app knows of a notification beyond the notification itself: whether it may be batched
 * or is left out, its channel ([appName], the key the channel's settings open at), its title, its
 * rank ([priority], the ranking's importance where known: 2 and under is silent), the actions
 * offered and the conversation picture.
 */
data class NotificationInfo @JvmOverloads constructor(
    @JvmField val batchingEnabled: Boolean,
    @JvmField val disabled: Boolean,
    @JvmField val excluded: Boolean,
    @JvmField val appName: String?,
    @JvmField val token: Any?,
    @JvmField val title: CharSequence?,
    @JvmField val important: Boolean,
    @JvmField val silent: Boolean,
    @JvmField val actions: List<*>,
    @JvmField val extraActions: List<*>,
    @JvmField val category: Any?,
    @JvmField val picture: Any?,
    @JvmField val userId: Int = 0,
) {
    @JvmField
    var priority = if (important) 1 else 0

    /** Built from the live notification and its ranking. */
    constructor(sbn: StatusBarNotification, ranking: NotificationListenerService.Ranking) : this(
        true, false, false,
        ranking.channel?.id,
        null,
        sbn.notification.extras.getCharSequence("android.title"),
        ranking.importance >= 4,
        false,
        sbn.notification.actions?.toList() ?: emptyList<Any>(),
        if (Build.VERSION.SDK_INT >= 29) ranking.smartActions else emptyList<Any>(),
        sbn.notification.category,
        if (Build.VERSION.SDK_INT >= 30) ranking.conversationShortcutInfo else null,
        sbn.user.hashCode(),
    ) {
        priority = ranking.importance
    }
}
