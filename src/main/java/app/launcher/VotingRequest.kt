package app.launcher

/** A request to open a vote: where it comes from, the page it opens, and the vote's title and payload. */
data class VotingRequest(
    val source: String,
    val target: String,
    val repository: DefaultVotingRepository,
    val title: String,
    val payload: String?,
)
