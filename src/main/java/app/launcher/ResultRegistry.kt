package app.launcher

import android.app.Activity
import kotlinx.coroutines.CompletableDeferred

/** The activity's requests still waiting for a result; BaseActivity.onActivityResult fills them. */
open class ResultRegistry(activity: Activity?) : ResourceProvider(activity) {
    @JvmField val pending = Pending()

    class Pending {
        @JvmField val entries = ArrayList<PendingResult>()
        fun remove(entry: PendingResult) = entries.remove(entry)
    }

    class Slot {
        val value = CompletableDeferred<ActivityResult?>()
        fun add(result: ActivityResult?) = value.complete(result)
    }

    override suspend fun awaitResult(code: Int): ActivityResult? {
        val slot = Slot()
        val entry = PendingResult(code, this, slot)
        pending.entries.add(entry)
        try {
            return slot.value.await()
        } finally {
            pending.remove(entry)
        }
    }
}
