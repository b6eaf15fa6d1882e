package app.launcher

import android.content.Context

/**
 * The app's side of the analytics service. This build bundles no analytics service, so it never
 * has an analytics id for this installation.
 */
class AnalyticsController(@JvmField val context: Context) {
    fun requireAnalyticsId(): Result<String> =
        Result.failure(IllegalStateException("No analytics service in this build"))
}
