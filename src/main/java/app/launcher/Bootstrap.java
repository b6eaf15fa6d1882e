package app.launcher;

import android.content.Context;

import b.ContextKeys;

/** Creates the container's singletons that are marked to be created at start. */
public final class Bootstrap {
    public static void init(Context context) {
        ContextKeys.getKoinApplication().createEagerInstances();
    }
}
