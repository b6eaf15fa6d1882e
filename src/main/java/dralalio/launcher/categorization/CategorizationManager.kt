package dralalio.launcher.categorization

/** Sorts apps into categories in the background; a failed run is retried after RETRY_DELAY. */
class CategorizationManager(@JvmField val executor: Any) {
    companion object {
        const val RETRY_DELAY = 60_000L
    }
}
