package app.launcher

/** What started a voting check. */
interface VotingTrigger
