/*
 * Shows a "keep as default launcher" reminder card once 16 hours have passed since a trial-start
 * timestamp stored in the host's preferences. The constructor registers the reminder as a listener
 * on the given preferences. Any write to that timestamp key posts the reminder step to the
 * onboarding queue. handleReminderState waits for the user's choice. Clear and set-default both
 * zero the timestamp, set-default also calls reminderSource.emitReminder(), and snooze changes
 * nothing.
 */
package app.launcher

import android.content.SharedPreferences
import android.view.View
import androidx.core.content.edit
import dralalio.launcher.R

/**
 * 16 h = 57,600,000 ms, which fits in Int and is widened when added to the Long timestamp.
 */
private const val REMINDER_TIME_MILLIS = 16 * 60 * 60 * 1000

class DefaultLauncherReminder(
    preferences: SharedPreferences,
    val store: SharedPreferenceStore,
    val dispatcher: OnboardingQueue,
    val scope: EventScope,
    val reminderSource: PreloadBlocker,
    val host: DefaultLauncherReminderActionHost,
) : SettingsListener, SharedPreferences.OnSharedPreferenceChangeListener {

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    suspend fun handleReminderState() {
        when (awaitReminderChoice(scope) {
            ActionDispatcher.ReminderKind.DEFAULT_LAUNCHER_REMINDER
        }) {
            // The change listener below watches this same key name, so this write is what it
            // reacts to.
            ThemeResult.DEFAULT_LAUNCHER_REMINDER_CLEAR -> clearTrialStart()
            ThemeResult.DEFAULT_LAUNCHER_REMINDER_SET_DEFAULT -> {
                clearTrialStart()
                reminderSource.emitReminder()
            }
            // Snooze leaves the stored start time untouched.
            ThemeResult.DEFAULT_LAUNCHER_REMINDER_SNOOZE -> Unit
            else -> Unit
        }
    }

    private fun clearTrialStart() {
        host.preferences.edit {
            putLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", 0)
        }
    }

    override fun isVisible(reminder: OnboardingStep) = run {
        // Any other step throws IllegalArgumentException.
        require(reminder == OnboardingStep.CONFIRM_DEFAULT_LAUNCHER_REMINDER)

        with(host) {
            // A missing key reads as 0. For a start time of 1,000 ms, the card shows only once the
            // current time exceeds 57,601,000 ms, and only while isEnabled() is true.
            isEnabled()
                    && preferences.getLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", 0) +
                    REMINDER_TIME_MILLIS < System.currentTimeMillis()
        }
    }

    override fun createTutorialCard(reminder: OnboardingStep, context: OnboardingScreenContext) = run {
        require(reminder == OnboardingStep.CONFIRM_DEFAULT_LAUNCHER_REMINDER)

        with(context) {
            tipFactory.create(
                scope = this,
                message = R.string.keep_new_default_launcher_tip_message,
                actionLabel = R.string.button_choose,
                actionIcon = R.drawable.ic_ip_act_home,
                onClickListener = { view: View -> host.onClickListener() }
            )
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        // A null key or any other key is ignored.
        when (key) {
            "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP" -> dispatcher
                .post(OnboardingStep.CONFIRM_DEFAULT_LAUNCHER_REMINDER, this)
        }
    }
}
