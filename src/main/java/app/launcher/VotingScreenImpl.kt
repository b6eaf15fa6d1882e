package app.launcher

import kotlinx.coroutines.flow.MutableStateFlow

/** The voting screen's poll, where it navigates and the state it shows. */
class VotingScreenImpl(
    @JvmField val navigator: Navigator,
    @JvmField val config: PollConfig,
) {
    @JvmField val stateStore = MutableStateFlow<Any?>(State(emptyList(), false))

    /** The votes cast so far and whether the user can still vote. */
    data class State(@JvmField val votes: List<String>, @JvmField val canVote: Boolean)

    class PollConfig(
        @JvmField val pollId: String,
        @JvmField val title: String,
        @JvmField val choices: List<String>,
        @JvmField val expiry: Long,
    )

    fun interface Navigator {
        fun navigate(destination: Any)
    }
}
