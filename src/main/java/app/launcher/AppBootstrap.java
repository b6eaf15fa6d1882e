package app.launcher;

import android.content.Context;

import androidx.startup.AppInitializer;

import dralalio.launcher.core.startup.KoinInitializer;

import org.koin.core.context.GlobalContext;

/**
 * Makes sure the container has started before an activity resolves its dependencies; the start-up
 * provider normally starts it first, and then this does nothing.
 */
public final class AppBootstrap {
    public static void init(Context context) {
        if (GlobalContext.INSTANCE.getOrNull() == null) {
            AppInitializer.getInstance(context.getApplicationContext()).initializeComponent((Class) KoinInitializer.class);
        }
    }
}
