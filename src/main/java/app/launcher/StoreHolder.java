package app.launcher;

import kotlin.jvm.functions.Function0;

/** Holds the store that its source built. */
public final class StoreHolder {
    public final Object value;

    public StoreHolder(Function0 source) {
        this.value = source.invoke();
    }
}
