package app.launcher

import android.media.session.MediaController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Reads the active media sessions again for the media player card and publishes them. */
class MediaRefresher(@JvmField val scope: CoroutineScope, private val tracker: MediaSessionTracker?) {
    @JvmField val sessions = MutableStateFlow<List<MediaController>>(emptyList())

    fun refresh() {
        sessions.value = tracker?.activeSessions() ?: emptyList()
    }
}
