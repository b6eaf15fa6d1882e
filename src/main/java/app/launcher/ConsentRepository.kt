package app.launcher

import android.content.SharedPreferences

/** Keeps the consent the user gave, in the app's preferences. */
class ConsentRepository(private val preferences: SharedPreferences) {

    fun save(consent: Consent) {
        preferences.edit()
            .putInt("dralalio.launcher.key.CONSENT_PRIVACY_POLICY_VERSION", consent.privacyPolicyVersion)
            .putInt("dralalio.launcher.key.CONSENT_TERMS_OF_SERVICE_VERSION", consent.termsOfServiceVersion)
            .putString("dralalio.launcher.key.CONSENT_LANGUAGE", consent.language)
            .putString("dralalio.launcher.key.CONSENT_COUNTRY", consent.country)
            .putLong("dralalio.launcher.key.CONSENT_TIMESTAMP", System.currentTimeMillis())
            .apply()
    }
}
