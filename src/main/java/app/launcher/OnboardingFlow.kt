package app.launcher

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs the onboarding again from its first step; it starts once built. */
class OnboardingFlow(
    val context: Context,
    val dialogHost: DialogScope,
    val preferences: SharedPreferences,
    val errorReporter: ErrorReporter,
    val scope: CoroutineScope,
) {
    init {
        // Its dialog is shown from the main thread (the scope's own threads have no looper).
        scope.launch(Dispatchers.Main) {
            try {
                preferences.edit().putInt("dralalio.launcher.key.ONBOARDING_STEP", 0).apply()
                showDialog(dialogHost) { TextDialog("Welcome", "Let's set up your home screen.") }
            } catch (e: Exception) {
                errorReporter.report(null, e)
            }
        }
    }
}
