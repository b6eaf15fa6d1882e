package dralalio.launcher.backend.analytics.consent.model

import kotlinx.serialization.Serializable

/** The user's analytics consent as the server stores it; consentMode and state are 1 or 2. */
@Serializable
data class AnalyticsConsent(
    val consentMode: Int,
    val state: Int,
    val analyticsId: String,
    val analyticsAllowed: Boolean,
    val consentGiven: Boolean,
)
