package app.launcher

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The app's side of the analytics service. This build bundles no analytics service, so it never
 * has an analytics id for this installation.
 */
class AnalyticsController(@JvmField val context: Context) {
    fun requireAnalyticsId(): Result<String> =
        Result.failure(IllegalStateException("No analytics service in this build"))

    /** Whether analytics may collect data, as the user last chose. */
    @Volatile @JvmField var collectionEnabled = false

    /** Records the user's choice; with no analytics service to tell, the task is complete at once. */
    fun updateCollectionState(enabled: Boolean): Task<Any?> {
        collectionEnabled = enabled
        return Tasks.forResult<Any?>(null)
    }
}
