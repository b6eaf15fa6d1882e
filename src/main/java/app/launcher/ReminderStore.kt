package app.launcher

import android.content.SharedPreferences

/** The reminders the launcher has shown and when, kept in the preferences. */
class ReminderStore(val preferences: SharedPreferences)
