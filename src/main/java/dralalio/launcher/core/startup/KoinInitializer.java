package dralalio.launcher.core.startup;

import kotlin.collections.EmptyList;
import android.content.Context;

import app.launcher.CrashlyticsCore;
import app.launcher.FirebaseCrashlytics;
import app.launcher.KoinApplicationHolder;
import app.launcher.KoinSetup;
import app.launcher.LogEntry;
import app.launcher.LogSink;
import app.launcher.Sdk28Helper;
import app.launcher.StartupInitializer;
import app.launcher.KoinInitializerCompanion;

import java.util.List;

import org.koin.core.error.InstanceCreationException;
import org.koin.core.error.KoinApplicationAlreadyStartedException;

public final class KoinInitializer implements StartupInitializer {
    public static final KoinInitializerCompanion Companion = new KoinInitializerCompanion();

    @Override
    public final Object startKoin(Context context) throws InstanceCreationException, KoinApplicationAlreadyStartedException {
        KoinSetup koinApplication = new KoinSetup(context, 2);

        KoinApplicationHolder koin;

        synchronized (Sdk28Helper.LOCK) {

            koin = new KoinApplicationHolder();

            // Check and assignment happen under the same lock as onTerminate, so two concurrent
            // starts cannot both publish an instance; the second throws.
            if (Sdk28Helper.koinInstance != null) {
                throw new KoinApplicationAlreadyStartedException("A Koin Application has already been started");
            }

            // The instance is published before modules are loaded and started, so code run during
            // invoke can already reach it.
            Sdk28Helper.koinInstance = koin.koin;
            koinApplication.invoke(koin);

            koin.koin.start();
        }

        CrashlyticsCore core = FirebaseCrashlytics.getInstance().core;
        // Elapsed time is measured from Crashlytics' own start time, giving time since crash
        // reporting began rather than since this method started.
        long elapsed = System.currentTimeMillis() - core.startTime;
        ((LogSink) core.logging.log).write(new LogEntry(core, elapsed,
                "Koin initialized", 0));

        return koin;
    }

    @Override
    public final List getModules() {
        return EmptyList.INSTANCE;
    }
}
