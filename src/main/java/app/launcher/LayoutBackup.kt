package app.launcher

import android.content.SharedPreferences

/** The last saved home layout, kept in preferences. */
class LayoutBackup(private val preferences: SharedPreferences) {
    var applied: String? = null
        private set

    /** Puts the saved layout back; without keepCurrent the backup is used even when one is shown. */
    fun restore(controller: HomeController, keepCurrent: Boolean) {
        if (keepCurrent && applied != null) return
        val saved = preferences.getString("dralalio.launcher.key.LAYOUT_BACKUP", null) ?: return
        apply(controller, saved)
    }

    fun apply(controller: HomeController, layout: String) {
        applied = layout
        controller.refreshHost()
    }
}
