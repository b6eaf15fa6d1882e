package app.launcher

import android.content.SharedPreferences

/** Flips a boolean preference and returns the new value. */
fun toggleBoolean(preferences: SharedPreferences, key: String, defaultValue: Boolean): Boolean {
    val value = !preferences.getBoolean(key, defaultValue)
    writeBoolean(preferences, key, value)
    return value
}

fun writeBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
    preferences.edit().putBoolean(key, value).apply()
}

/**
 * Flips a boolean setting and returns the new value; with commit the write finishes before this
 * returns.
 */
fun toggleBooleanSetting(preferences: SharedPreferences, key: String, defaultValue: Boolean, commit: Boolean): Boolean {
    val value = !preferences.getBoolean(key, defaultValue)
    val editor = preferences.edit().putBoolean(key, value)
    if (commit) editor.commit() else editor.apply()
    return value
}
