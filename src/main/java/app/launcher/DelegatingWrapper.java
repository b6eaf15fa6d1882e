/*
 * Pairs a Dispatchable with a CoroutineContext: dispatch goes straight to the delegate, and
 * getStateHolder returns the stored context.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;

public final class DelegatingWrapper implements Dispatchable, Copyable {
    public final CoroutineContext stateHolder;
    public final Dispatchable delegate;

    public DelegatingWrapper(Dispatchable delegate, CoroutineContext stateHolder) {
        this.delegate = delegate;
        this.stateHolder = stateHolder;
    }

    @Override
    public final CoroutineContext getStateHolder() {
        return this.stateHolder;
    }

    @Override
    public final void dispatch(Object obj) {
        this.delegate.dispatch(obj);
    }

    @Override
    public final Copyable copy() {
        // copy returns the delegate itself when it is Copyable, not a new wrapper, and null
        // otherwise.
        if (!(this.delegate instanceof Copyable)) {
            return null;
        }
        return (Copyable) this.delegate;
    }
}
