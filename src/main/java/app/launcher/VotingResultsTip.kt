package app.launcher

import android.content.SharedPreferences

/** The tip that shows the results of a vote; dismissing it marks the results seen. */
class VotingResultsTip(
    @JvmField val voting: DefaultVotingRepository,
    @JvmField val resultsSource: VotingResultsSource,
    @JvmField val preferences: SharedPreferences,
) {
    val prefs: SharedPreferences get() = preferences
}
