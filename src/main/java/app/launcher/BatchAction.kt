package app.launcher

import android.service.notification.NotificationListenerService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The notification batcher's jobs. Kind 0 (started with the batcher) and kind 2 (batching turned
 * on) are the batch job: at each batch time the batch's summary is posted (the check time moves
 * once the batched list is cleared). Kind 1 (after reprocessing) and kind 3 refresh the summary of
 * the batch held back now.
 */
class BatchAction(private val batcher: NotificationBatcher, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0 || kind == 2) {
            while (true) {
                val now = System.currentTimeMillis()
                // At least a minute, so a batch time that has passed doesn't spin the loop.
                delay((batcher.nextBatchTime(now) - now).coerceAtLeast(60_000L))
                // batching switched off meanwhile: no more summaries
                if (batcher.listener.batcher !== batcher) return
                // not yet due: the batched list was cleared meanwhile (the batch time moved on)
                val at = System.currentTimeMillis()
                if (batcher.nextBatchTime(at) > at) continue
                // once per batch: a summary up (or swiped away, as Android 14 lets the user) is not posted anew each minute
                if (!batcher.summaryPosted || batcher.summarySilent) batcher.updateSummary(heldBack(), false)
            }
        }
        batcher.updateSummary(heldBack(), false)
    }

    /** The notifications the batcher snoozed (not those the user or an app snoozed, nor its own summary); none while disconnected. */
    private fun heldBack(): List<NotificationItem> {
        val snoozed = try {
            batcher.listener.snoozedNotifications
        } catch (e: SecurityException) {
            null
        } ?: return emptyList()
        return snoozed.filter { it.key in batcher.listener.batchedKeys() }.map {
            NotificationItem(batcher.context, it, NotificationInfo(it, NotificationListenerService.Ranking()), 8)
        }
    }
}

/**
 * Tells the open batch view that its batch changed: kind 1 a notification was batched, kind 2 one
 * was dismissed.
 */
class DelayedSurveyAction(private val model: BatchViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.onChanged?.run()
    }
}
