package app.launcher;

import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A notification dialog's button or dismiss action (OnboardingDialogAction) on the notification
 * settings that settings holds: kind 0 keeps the previews off, 1 opens the notification access
 * settings (after the legacy access prompt), 2 closes the dots guide and does nothing more.
 */
public final class SettingsTask implements Callback {
    public final SettingsState settings;
    public final int kind;

    public SettingsTask(SettingsState settings, Continuation continuation, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        NotificationSettings notificationSettings = (NotificationSettings) settings.value;
        if (kind == 0) {
            ActionDispatcher.putBooleanPref(notificationSettings.preferences, "dralalio.launcher.key.NOTIFICATION_DOTS", false);
        } else if (kind == 1) {
            ((DialogScope) host).context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        }
        return Unit.INSTANCE;
    }
}
