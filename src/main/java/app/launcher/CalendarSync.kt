package app.launcher

import android.content.SharedPreferences

/** Marks the calendar events for a reload on the next refresh. */
class CalendarSync(private val preferences: SharedPreferences) {
    fun sync() {
        preferences.edit().putLong("dralalio.launcher.key.CALENDAR_SYNC_REQUESTED", System.currentTimeMillis()).apply()
    }
}
