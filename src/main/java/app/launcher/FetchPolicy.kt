package app.launcher

/** Whether app categories may be fetched from the network, or only read from what is stored. */
enum class FetchPolicy {
    ALLOW_FETCHING,
}
