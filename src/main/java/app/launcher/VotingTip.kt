package app.launcher

import android.content.SharedPreferences

/** The tip that invites the user to vote on new icon styles; dismissing it is stored in [preferences]. */
class VotingTip(@JvmField val voting: DefaultVotingRepository, @JvmField val preferences: SharedPreferences) {
    val prefs: SharedPreferences get() = preferences
}
