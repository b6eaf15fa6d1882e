package dralalio.launcher.icon.anycon_voting

import kotlinx.serialization.Serializable

/** One app the user voted for a generated icon: its alias, its votes, and the label shown. */
@Serializable
data class AppVoteRecord(
    @JvmField val alias: String,
    @JvmField val votes: Int,
    @JvmField val label: String = alias,
)
