/*
 * Runs a callback only after the accessibility disclosure is accepted. If the stored boolean
 * preference is already true, the callback runs at once. Otherwise commitAcceptance asks the user,
 * stores a positive answer and notifies acceptanceListeners.
 */
package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.withContext

class AccessibilityDisclosure(
    preferences: SharedPreferences,
    private val scope: ScopeOwner
) {
    private val listeners = ClockWorkspace()
    val acceptanceListeners: ClockWorkspace = listeners
    private val disclosureAccepted = ColorCompat.booleanPreference(
        preferences,
        "dralalio.launcher.key.ACCESSIBILITY_DISCLOSURE_ACCEPTED",
        false
    )

    suspend fun acceptDisclosure(onAccepted: CommitCallback) {
        // A null read also counts as not accepted, so the user is asked; a refusal returns before
        // the callback runs.
        if (disclosureAccepted.get() != true && !commitAcceptance()) return
        onAccepted.commit()
    }

    // On acceptance the flag is stored and the listeners are notified, last one first.
    suspend fun commitAcceptance(): Boolean = when (
        withContext(scope.scope.coroutineContext) { askOnSheet(SwitchFunction(2, 0)) }
    ) {
        ThemeResult.POSITIVE -> {
            disclosureAccepted.set(true)
            listeners.dispatch(OnboardingViewModel::onDisclosureAccepted)
            true
        }

        else -> false
    }
}
