package app.launcher

import android.content.SharedPreferences

/** Keeps the user's icon votes in the preferences, as a comma-separated list. */
class VotingStoreImpl(@JvmField val preferences: SharedPreferences) {
    fun getVotes(): List<String> =
        preferences.getString("dralalio.launcher.key.ANYCON_VOTING_VOTES", "").orEmpty()
            .split(',').filter { it.isNotEmpty() }
}
