package app.launcher

import android.content.SharedPreferences

/** Whether the first-start setup still runs: it ends once the terms are accepted. */
object SetupState {
    @JvmStatic
    fun isInProgress(preferences: SharedPreferences): Boolean =
        !preferences.contains("dralalio.launcher.key.TERMS_ACCEPTED_VERSION")
}
