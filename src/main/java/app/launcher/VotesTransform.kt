package app.launcher

/** Puts the votes already cast into a voting state; the user can't vote again. */
class VotesTransform(@JvmField val kind: Int, private val votes: List<String>) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as VotingScreenImpl.State).copy(votes = votes, canVote = false)
}
