package app.launcher

/**
 * Collects the user's consent for personalised ads. No consent service is reached from here:
 * nothing is collected, so no consent is given.
 */
class GdprConsentCollector : Marker5 {
    suspend fun collect(request: Any?): Boolean = false
}
