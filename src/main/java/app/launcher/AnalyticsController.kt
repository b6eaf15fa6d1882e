package app.launcher

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * The app's side of the analytics service. This build bundles no analytics service: it stands in
 * for it with this installation's own analytics id, made at first use and kept in the service's own
 * preferences, as the service keeps its app instance id; it sends nothing.
 */
class AnalyticsController(@JvmField val context: Context) {
    fun requireAnalyticsId(): Result<String> = runCatching {
        val kept = context.getSharedPreferences("analytics", Context.MODE_PRIVATE)
        kept.getString("app_instance_id", null)
            ?: UUID.randomUUID().toString().replace("-", "").also { kept.edit().putString("app_instance_id", it).apply() }
    }

    /** Whether analytics may collect data, as the user last chose. */
    @Volatile @JvmField var collectionEnabled = false

    /** Records the user's choice; with no analytics service to tell, the task is complete at once. */
    fun updateCollectionState(enabled: Boolean): Task<Any?> {
        collectionEnabled = enabled
        return Tasks.forResult<Any?>(null)
    }
}
