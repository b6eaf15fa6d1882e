package app.launcher

/** The voting screen to navigate to, with the poll it shows. */
data class VotingDestination(
    @JvmField val pollId: String,
    @JvmField val title: String,
    @JvmField val screen: Any,
    @JvmField val choices: List<String>,
    @JvmField val expiry: Long,
)
