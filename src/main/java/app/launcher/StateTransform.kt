package app.launcher

/** Changes a voting state; kind selects the change. */
class StateTransform(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val current = state as VotingScreenImpl.State
        return when (kind) {
            // No vote yet: the user can vote.
            14 -> current.copy(canVote = true)
            else -> current
        }
    }
}
