package app.launcher;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A lazy value that can be dropped: setting cachedValue back to UninitializedValue.INSTANCE
 * (under lock) makes the next getValue() compute it again.
 */
public final class ResettableLazy implements Lazy {
    public final Object lock = this;
    public final Function0 initializer;
    public volatile Object cachedValue = UninitializedValue.INSTANCE;

    public ResettableLazy(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        synchronized (lock) {
            if (cachedValue == UninitializedValue.INSTANCE) {
                cachedValue = initializer.invoke();
            }
            return cachedValue;
        }
    }

    @Override
    public boolean isInitialized() {
        return cachedValue != UninitializedValue.INSTANCE;
    }
}
