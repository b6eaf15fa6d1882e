package app.launcher;

import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/** Builds the store SingletonProvider holds: the saved-theme store the container binds. */
public final class ThemeStoreSource implements Function0<Object> {
    @Override
    public Object invoke() {
        return KoinJavaComponent.get(ThemeStore.class);
    }
}
