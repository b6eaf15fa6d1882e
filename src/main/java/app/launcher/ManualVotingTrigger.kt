package app.launcher

/** The user asked for the vote; a silent request only updates the state. */
class ManualVotingTrigger(@JvmField val request: Request) : VotingTrigger {
    class Request(@JvmField val isSilent: Boolean)
}
