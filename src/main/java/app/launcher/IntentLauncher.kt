package app.launcher

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View

/** Starts activities from a view, growing the new one out of that view. */
object IntentLauncher {
    /** A device with no activity for intent only logs it. */
    @JvmStatic
    fun launch(intent: Intent, activity: Any?, view: View) {
        val options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.width, view.height)
        try {
            view.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options.toBundle())
        } catch (e: ActivityNotFoundException) {
            Log2.logger.logError(e, "No activity for $intent")
        }
    }

    /**
     * Sends pendingIntent (with fillIn added to its intent, when given), growing what it starts out
     * of view; false when the pending intent was cancelled.
     */
    @JvmStatic
    fun launch(context: Context, view: View, pendingIntent: PendingIntent, fillIn: Intent?): Boolean {
        val options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.width, view.height)
        return try {
            pendingIntent.send(context, 0, fillIn, null, null, null, options.toBundle())
            true
        } catch (e: PendingIntent.CanceledException) {
            Log2.logger.logError(e, "Cancelled: $pendingIntent")
            false
        }
    }
}
