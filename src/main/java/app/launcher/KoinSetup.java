package app.launcher;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;

/**
 * The start's declaration: gives the container the application context and the launcher's
 * bindings (the registry with its feature modules, and the module of the database, stores and
 * system services, and the module of the home feed's card factory and app components).
 */
public final class KoinSetup implements Function1 {
    public final Context context;
    public final int kind;

    public KoinSetup(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object app) {
        KoinApplication koinApplication = (KoinApplication) app;
        KoinExtKt.androidContext(koinApplication, this.context);
        koinApplication.modules(RegistryBootstrap.registry, Defaults.DEFAULT_ITEM, org.koin.dsl.ModuleDSLKt.module(false, new DispatchTask(27)));
        return Unit.INSTANCE;
    }
}
