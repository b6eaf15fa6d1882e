package app.launcher

import android.content.ComponentName
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.service.notification.NotificationListenerService

/** The media sessions playing now, as the notification listener may see them. */
class MediaSessionTracker(private val listener: NotificationListenerService) {
    fun activeSessions(): List<MediaController> {
        val manager = listener.getSystemService(MediaSessionManager::class.java) ?: return emptyList()
        return manager.getActiveSessions(ComponentName(listener, listener.javaClass))
    }

    override fun toString(): String =
        activeSessions().joinToString("\n") { "${it.packageName}: state ${it.playbackState?.state}, ${it.metadata?.description?.title}" }
}
