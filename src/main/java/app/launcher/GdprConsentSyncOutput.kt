package app.launcher

/** What the consent sync worker reports back: the analytics id it sent and the consent it recorded. */
data class GdprConsentSyncOutput(val googleAnalyticsId: String?, val consentGiven: Boolean)
