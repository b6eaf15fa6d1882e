package app.launcher

import android.content.SharedPreferences

/** What the default-launcher reminder acts on: its preferences, whether it is on, and its tip's action. */
interface DefaultLauncherReminderActionHost {
    val preferences: SharedPreferences

    fun isEnabled(): Boolean

    /** Runs when the reminder tip's button is tapped. */
    fun onClickListener()
}
