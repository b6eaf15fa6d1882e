package app.launcher;

import android.content.Context;
import android.content.Intent;

/**
 * The "Change settings" button of the broken-notifications dialog, handed to the screen's settings
 * collector: when told of a change it opens the system screen of notification access, where the
 * launcher's notification service is turned back on.
 */
public final class SettingsChangeListener implements SettingsListener {
    public final int kind;
    public final CollectorHost host;
    public final Context context;

    public SettingsChangeListener(int kind, CollectorHost host, Context context) {
        this.kind = kind;
        this.host = host;
        this.context = context;
    }

    @Override
    public void onSettingsChanged(SettingsChangedEvent event) {
        CompatUtils.startActivityOrShowToast(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), context, null);
    }
}
