package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The notification onboarding switch's payload (OnboardingDialogAction 1): the enabled value the
 * switch started from and the notification settings it turns; it rides with the switch's enable
 * buttons as the payload of addEnableButtons does.
 */
public final class ToggleSettingTask {
    public final boolean enabled;
    public final SettingsState settings;
    public final int kind;

    public ToggleSettingTask(boolean enabled, SettingsState settings, Continuation continuation, int kind) {
        this.enabled = enabled;
        this.settings = settings;
        this.kind = kind;
    }
}
