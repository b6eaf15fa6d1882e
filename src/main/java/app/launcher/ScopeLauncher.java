package app.launcher;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;

/**
 * A query result as live data that is read again when its tables change: a change marks it
 * stale (dispatched) and, while it is observed, launches the read (LaunchBlock 0) on the owner's
 * scope, in context.
 */
public class ScopeLauncher extends LiveData implements TableCallback {
    /** Whether a change has come in that the value doesn't show yet. */
    public final AtomicBoolean dispatched = new AtomicBoolean(true);
    /** Whether a read runs now. */
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public final Owner owner;
    public final CoroutineContext context;
    /** Reads the value. */
    public final Callable query;

    /** Where the reads are launched: the database's coroutine scope. */
    public static final class Owner {
        public final CoroutineScopeWrapper scopeWrapper;

        public Owner(CoroutineScopeWrapper scopeWrapper) {
            this.scopeWrapper = scopeWrapper;
        }
    }

    public ScopeLauncher(Owner owner, CoroutineContext context, Callable query) {
        this.owner = owner;
        this.context = context;
        this.query = query;
    }

    @Override
    public boolean hasActiveObservers() {
        return super.hasActiveObservers();
    }

    /** Reads the value while it is stale, once per change, and posts the last read. */
    public final void refresh() throws Exception {
        boolean computed;
        do {
            computed = false;
            if (this.computing.compareAndSet(false, true)) {
                Object value = null;
                try {
                    while (this.dispatched.compareAndSet(true, false)) {
                        computed = true;
                        value = this.query.call();
                    }
                } finally {
                    this.computing.set(false);
                }
                if (computed) {
                    postValue(value);
                }
            }
        } while (computed && this.dispatched.get());
    }

    /** Becoming observed reads a stale value. */
    @Override
    protected void onActive() {
        super.onActive();
        if (this.dispatched.get()) {
            CoroutineBuilders.launch(this.owner.scopeWrapper, this.context, 0, new LaunchBlock(this, null, 0), 2);
        }
    }
}
