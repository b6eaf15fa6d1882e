package app.launcher

import android.app.Activity
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/** The hidden arcade game: it opens on the host once built and keeps the best score. */
class ArcadeGame(
    val activity: Activity,
    val preferences: SharedPreferences,
    val dialogHost: DialogScope,
    val haptics: HapticsHelper,
    val analytics: Analytics,
    val errorReporter: ErrorReporter,
    val scope: CoroutineScope,
    val remoteConfig: SettingsStore,
) {
    val bestScore: Int
        get() = preferences.getInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 0)

    init {
        Analytics.logEvent("arcade_game_opened")
        showDialog(dialogHost) { TextDialog("Arcade", "Best score: $bestScore") }
    }

    fun finish(score: Int) {
        if (score > bestScore) {
            preferences.edit().putInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", score).apply()
        }
    }
}
