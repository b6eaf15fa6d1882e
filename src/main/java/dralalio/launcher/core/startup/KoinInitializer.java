/*
 * androidx.startup initializer that starts the process-wide Koin application once, configures it
 * with a KoinSetup and creates its eager instances, all under the GlobalContext lock shared with
 * LauncherApplication.onTerminate. It then writes an elapsed-time line through the Crashlytics
 * core logger and returns the Koin application.
 */
package dralalio.launcher.core.startup;

import kotlin.collections.EmptyList;
import android.content.Context;

import app.launcher.CrashlyticsCore;
import app.launcher.FirebaseCrashlytics;
import app.launcher.KoinSetup;
import app.launcher.LogEntry;
import app.launcher.LogSink;
import app.launcher.KoinInitializerCompanion;

import androidx.startup.Initializer;

import java.util.List;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinApplicationAlreadyStartedException;

public final class KoinInitializer implements Initializer {
    public static final KoinInitializerCompanion Companion = new KoinInitializerCompanion();

    @Override
    public final Object create(Context context) {
        KoinSetup koinApplication = new KoinSetup(context, 2);

        KoinApplication koin;

        synchronized (GlobalContext.INSTANCE) {

            koin = KoinApplication.Companion.init();

            // This check runs under the lock, so two concurrent create calls cannot both pass it
            // and register.
            if (GlobalContext.INSTANCE.getOrNull() != null) {
                throw sneakyThrow(new KoinApplicationAlreadyStartedException("A Koin Application has already been started"));
            }

            GlobalContext.INSTANCE.startKoin(koin);
            koinApplication.invoke(koin);

            // Eager instances are created after the setup has run and still inside the lock, so no
            // stop or other start can interleave.
            koin.createEagerInstances();
        }

        CrashlyticsCore core = FirebaseCrashlytics.getInstance().core;
        // This is milliseconds from the Crashlytics core's start time to now; for example, a start
        // of 1000 and a current time of 1350 give 350.
        long elapsed = System.currentTimeMillis() - core.startTime;
        ((LogSink) core.logging.log).write(new LogEntry(core, elapsed,
                "Koin initialized", 0));

        return koin;
    }

    @Override
    public final List dependencies() {
        // An empty list means no prerequisites, so androidx.startup can run this initializer
        // without running any other first.
        return EmptyList.INSTANCE;
    }

    // Koin's exceptions are checked in Java, and Initializer.create declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
