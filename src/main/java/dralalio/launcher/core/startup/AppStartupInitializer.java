package dralalio.launcher.core.startup;

import android.content.Context;

import androidx.startup.Initializer;

import app.launcher.AppStartup;

import java.util.Collections;
import java.util.List;

/**
 * Runs the app's start (AppStartup: the save data, the eager singletons, the home list state and the
 * start's tasks) once the container is up: androidx.startup runs KoinInitializer before it, and
 * WorkManager's initializer (the start's weekly maintenance prunes WorkManager's work; the manifest's
 * initializers otherwise run in no fixed order).
 */
public final class AppStartupInitializer implements Initializer {

    @Override
    public final Object create(Context context) {
        try {
            return new AppStartup(context);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("The start was interrupted while loading the save data", e);
        }
    }

    @Override
    public final List dependencies() {
        return java.util.Arrays.asList(KoinInitializer.class, androidx.work.WorkManagerInitializer.class);
    }
}
