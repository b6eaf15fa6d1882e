package app.launcher

/** What a vote request carries besides the votes: the session and the account token. */
data class VoteHeader(
    @JvmField val sessionId: String?,
    @JvmField val token: String,
)
