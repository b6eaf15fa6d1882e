package app.launcher

import android.content.SharedPreferences

/** The theme settings that outlive the theme screens: whether the user has edited a theme yet. */
class ThemeSettings(preferences: SharedPreferences) {
    @JvmField
    val hasEditedTheme: BooleanPreference =
        ColorCompat.createBooleanPreference(preferences, "dralalio.launcher.key.HAS_EDITED_THEME", false)
}
