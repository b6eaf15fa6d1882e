/*
 * Pairs a throwable with a handled flag stored as a volatile int (1 or 0), so handledUpdater can
 * change it atomically; toString prints the class's simple name and the exception in brackets.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledFailure {
    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(HandledFailure.class, "_handled$volatile");
    private volatile int _handled$volatile;
    public final Throwable exception;

    public HandledFailure(Throwable throwable, boolean handled) {
        this.exception = throwable;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.exception + ']';
    }
}
