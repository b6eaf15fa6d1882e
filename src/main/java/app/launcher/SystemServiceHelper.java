package app.launcher;

import android.content.Context;

/** Reaches the system's services through the application context. */
public final class SystemServiceHelper {
    public final Context context;

    public SystemServiceHelper(Context context) {
        this.context = context;
    }
}
