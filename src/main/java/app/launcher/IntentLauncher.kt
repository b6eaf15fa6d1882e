package app.launcher

import android.app.ActivityOptions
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
}
