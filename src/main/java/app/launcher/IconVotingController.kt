package app.launcher

/** Runs the icon vote: where votes are stored and the screen that asks for them. */
class IconVotingController(
    @JvmField val votingStore: VotingStoreImpl,
    @JvmField val votingScreen: Any,
)
