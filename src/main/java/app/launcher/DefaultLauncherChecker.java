package app.launcher;

import android.content.Context;

/** Tells whether this app is the device's default home app. */
public class DefaultLauncherChecker {
    public final Context context;

    public DefaultLauncherChecker(Context context) {
        this.context = context;
    }
}
