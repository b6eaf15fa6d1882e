package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

/** Builds the registry's repositories; kind picks which. Any kind outside 0 to 2 builds the settings mutations. */
public final class RepositoryProviders implements Function2 {
    public final int kind;

    public RepositoryProviders(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        switch (this.kind) {
            case 0:
                return new RepoModule();
            case 1:
                return new BillingManager((Context) scope.get(ClassRef.of(Context.class), null, null));
            case 2:
                return new LauncherAppsManager();
            default:
                return new SettingsMutations();
        }
    }
}
