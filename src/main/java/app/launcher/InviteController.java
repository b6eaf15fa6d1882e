package app.launcher;

import android.content.Context;

/** The invite-a-friend dialog's context and the remote config that sets its rewards. */
public class InviteController {
    public final Context context;
    public final SettingsStore remoteConfig;

    public InviteController(Context context, SettingsStore remoteConfig) {
        this.context = context;
        this.remoteConfig = remoteConfig;
    }
}
