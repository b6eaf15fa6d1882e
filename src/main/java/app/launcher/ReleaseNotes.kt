package app.launcher

import android.content.SharedPreferences

/** Whether the release notes of this version wait to be shown. */
class ReleaseNotes(private val preferences: SharedPreferences) {
    val showPending: Boolean
        get() = preferences.getBoolean("dralalio.launcher.key.RELEASE_NOTES_PENDING", false)

    fun setShowPending(pending: Boolean) {
        preferences.edit().putBoolean("dralalio.launcher.key.RELEASE_NOTES_PENDING", pending).apply()
    }
}
