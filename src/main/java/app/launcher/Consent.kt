package app.launcher

/** The user's consent to the legal texts, with the versions and place it was given for. */
data class Consent(
    @JvmField val privacyPolicyVersion: Int,
    @JvmField val termsOfServiceVersion: Int,
    @JvmField val privacyPolicyUrl: String,
    @JvmField val termsOfServiceUrl: String,
    @JvmField val language: String,
    @JvmField val country: String,
)
