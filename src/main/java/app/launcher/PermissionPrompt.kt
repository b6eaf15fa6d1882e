package app.launcher

import android.app.Activity

/** Asks for the notification permission when it is not granted yet; it asks once built. */
class PermissionPrompt(val activity: Activity, val source: PermissionChecker, val errorReporter: ErrorReporter) {
    init {
        if (android.os.Build.VERSION.SDK_INT >= 33 && !source.isGranted("android.permission.POST_NOTIFICATIONS")) {
            try {
                activity.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 0)
            } catch (e: Exception) {
                errorReporter.report(null, e)
            }
        }
    }
}
