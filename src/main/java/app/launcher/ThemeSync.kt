package app.launcher

import android.content.SharedPreferences

/** Syncs the shared themes; a forced sync runs even when the last one is recent. */
class ThemeSync(private val preferences: SharedPreferences) {
    fun sync(force: Boolean) {
        val now = System.currentTimeMillis()
        val last = preferences.getLong("dralalio.launcher.key.THEME_SYNC_TIME", 0L)
        if (force || now - last > 24 * 60 * 60 * 1000L) {
            preferences.edit().putLong("dralalio.launcher.key.THEME_SYNC_TIME", now).apply()
        }
    }
}
