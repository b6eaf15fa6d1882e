package app.launcher

import android.content.SharedPreferences

/** Onboarding is completed once the user accepted a version of the terms. */
object OnboardingPrefs {
    @JvmStatic
    fun isCompleted(preferences: SharedPreferences): Boolean =
        preferences.contains("dralalio.launcher.key.TERMS_ACCEPTED_VERSION")
}
