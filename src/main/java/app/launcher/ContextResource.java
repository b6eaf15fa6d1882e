package app.launcher;

import android.content.Context;

/** A value of the provider chain that is made from the app's context (see GuardedDelegate). */
public final class ContextResource {
    public final Context context;

    public ContextResource(Context context) {
        this.context = context;
    }
}
