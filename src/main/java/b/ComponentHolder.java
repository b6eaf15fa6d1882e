package b;

import android.content.ComponentName;

/**
 * The activity whose App row SuspendLambdaImpl body 1 looks up in a profile.
 * It is the launcher's own settings activity, the one activity of this app that
 * the app list shows as an entry.
 */
public final class ComponentHolder {
    public static final ComponentName COMPONENT = new ComponentName("dralalio.launcher", "dralalio.launcher.settings.SettingsActivity");

    private ComponentHolder() {
    }
}
