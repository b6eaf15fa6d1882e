package app.launcher

import android.content.SharedPreferences
import android.os.UserHandle

/** The launcher's own preferences. */
class LauncherPrefs(val preferences: SharedPreferences) {
    companion object {
        /**
         * Stores [entry] for [user] (under the entry's key and the user's id; a null value removes
         * it) and returns the value it replaces, or null (b.LambdaDispatcher tag 15).
         */
        @JvmStatic
        fun onUserEntry(prefs: LauncherPrefs, user: UserHandle, entry: UserEntry): String? {
            // UserHandle's hash code is its user id.
            val key = "${entry.key}_${user.hashCode()}"
            val previous = prefs.preferences.getString(key, null)
            val editor = prefs.preferences.edit()
            if (entry.value == null) editor.remove(key) else editor.putString(key, entry.value)
            editor.apply()
            return previous
        }
    }
}

/** One per-user launcher setting: its key and its value for the user (null removes it). */
class UserEntry(@JvmField val key: String, @JvmField val value: String?)
