package app.launcher

import androidx.media3.common.Player
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the player's current playback position in milliseconds while enabled,
 * then waits until about the next whole second before emitting again.
 */
class RefreshLoop(private val owner: ChangelogVideoFragment, completion: kotlin.coroutines.Continuation<*>? = null) :
    suspend (FlowCollector<Any?>, Boolean) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>, enabled: Boolean) {
        val exoPlayer = owner.player!!.exoPlayer
        while (enabled) {
            // Position is read only while the current media item is accessible; otherwise zero is
            // emitted.
            val elapsed = if (exoPlayer.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
                exoPlayer.currentPosition
            } else {
                0L
            }
            collector.emit(elapsed.toFloat())
            // Wait until the next whole second, but at least 200 ms.
            kotlinx.coroutines.delay((1000L - elapsed % 1000L).coerceIn(200L, 1000L))
        }
    }
}
