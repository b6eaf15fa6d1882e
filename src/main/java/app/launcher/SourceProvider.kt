package app.launcher

/** Where the terms of service come from: the cached copy and a fresh fetch. */
interface SourceProvider {
    /** The last fetched terms, or null when none are cached. */
    fun latestTerms(): Terms?

    /** Fetches the terms again and caches them. */
    suspend fun fetchTerms()
}
