package common;

import app.launcher.ClassRef;
import app.launcher.ShortcutIndex;
import app.launcher.TermsMigrationManager;

import kotlin.jvm.functions.Function0;

import org.koin.core.component.KoinComponent;

/** A component's lazily injected service: 25 the web API client, 26 the terms and consent state. */
public final class InjectionProvider implements Function0 {
    public final KoinComponent component;
    public final int kind;

    public InjectionProvider(KoinComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Class type = kind == 25 ? ShortcutIndex.class : TermsMigrationManager.class;
        return component.getKoin().get(ClassRef.of(type), null, null);
    }
}
