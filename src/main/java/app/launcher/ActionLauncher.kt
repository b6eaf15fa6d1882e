package app.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/** Starts the device's default assistant, the action that a keyboard shortcut asks for. */
class ActionLauncher(val context: Context) {
    fun launchDefault() {
        try {
            context.startActivity(Intent(Intent.ACTION_ASSIST).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
