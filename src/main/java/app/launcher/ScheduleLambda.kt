package app.launcher

import android.media.session.PlaybackState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** While the media session plays, redraws its card every second so its progress moves on. */
class ScheduleLambda(
    private val session: WidgetSession,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (session.mode == PlaybackState.STATE_PLAYING) {
            session.refresh()
            delay(1000L)
        }
    }
}
