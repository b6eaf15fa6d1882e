/*
 * Application class that logs creation, stops the process-wide Koin context on termination,
 * forwards selected memory-trim levels to koinRoot's clockWorkspace, and supplies the Coil
 * ImageLoader built with one fetcher factory. The Koin stop takes the same GlobalContext lock as
 * the startup initializer. Trim handling depends on koinRoot being set elsewhere, since nothing
 * here assigns it.
 */
package dralalio.launcher.core;

import android.content.Context;

import app.launcher.BindingDispatcher;
import coil3.ComponentRegistry;
import kotlin.jvm.functions.Function0;
import coil3.ImageLoader;
import app.launcher.HashUtil;
import app.launcher.KoinHost;
import app.launcher.LauncherCompanion;
import app.launcher.Log2;
import app.launcher.MemoryManagerInstaller;
import app.launcher.ProvidedBinding;
import app.launcher.SerializerProvider;
import app.launcher.ServiceProvider;
import app.launcher.ShowErrorAction;
import app.launcher.SuspendFunction;
import app.launcher.ClassRef;
import coil3.Uri;

import google.open;

import java.util.ArrayList;
import app.launcher.CollectionUtils;

import kotlin.reflect.KClass;

import org.koin.core.context.GlobalContext;

public final class LauncherApplication extends open implements KoinHost {
    public static boolean koinStarted;
    public static boolean debugEnabled;
    public static final LauncherCompanion Companion = new LauncherCompanion();
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * Nothing in this class assigns it; while it is null, onTrimMemory neither logs nor
     * dispatches, but still calls super.
     */
    public MemoryManagerInstaller koinRoot;

    public LauncherApplication() {
        super(0);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log2.logger.logDebug("onCreateApp");
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        // Shares the GlobalContext lock with KoinInitializer, so closing and clearing the shared
        // instance cannot interleave with a start; clearing it lets a later start pass the
        // already-started check.
        synchronized (GlobalContext.INSTANCE) {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        MemoryManagerInstaller installer = this.koinRoot;
        if (installer != null) {
            Log2.logger.logDebug(HashUtil.concatWithInt("onTrimMemory (trimLevel=", level, ")"));
            // These are Android trim levels: 60 and up covers MODERATE (60) and COMPLETE (80), and
            // 10 and 15 are RUNNING_LOW and RUNNING_CRITICAL. So level 80 dispatches, while 5
            // (RUNNING_MODERATE), 20 (UI_HIDDEN) and 40 (BACKGROUND) only log.
            if (level >= 60 || level == 10 || level == 15) {
                installer.clockWorkspace.dispatch(new BindingDispatcher(18));
            }
        }
        // Reached on every path, including when koinRoot is null, so the base handling always runs
        // after any dispatch.
        super.onTrimMemory(level);
    }

    @Override
    public final ImageLoader createComponent(Context context) {
        ImageLoader.Builder decoder = new ImageLoader.Builder(context);

        // Five lists are created, but only sp5 receives an entry and is read below.
        ArrayList sp1 = new ArrayList();
        ArrayList sp2 = new ArrayList();
        ArrayList sp3 = new ArrayList();
        ArrayList sp4 = new ArrayList();
        ArrayList sp5 = new ArrayList();

        SerializerProvider getAndroidX = new SerializerProvider(21);
        SerializerProvider getGms = new SerializerProvider(22);

        ProvidedBinding flatManySp = new ProvidedBinding(
                new ServiceProvider(27, getAndroidX),
                getGms,
                4
        );
        KClass typeKeyForErrorTrigger = ClassRef.of(Uri.class);

        sp5.add(new ShowErrorAction(1,
                flatManySp,
                typeKeyForErrorTrigger
        ));

        // Only sp5 holds an entry, the lazy fetcher factories; the registry's other lists stay
        // empty.
        ComponentRegistry.Builder registry = new ComponentRegistry.Builder();
        // Each entry is cast to Function0, so anything added to sp5 must implement it or building
        // the loader throws ClassCastException.
        for (Object fetcherFactories : sp5) {
            registry.addFetcherFactories((Function0) fetcherFactories);
        }
        decoder.components(registry.build());

        return decoder.build();
    }
}
