/*
 * Counts down a shared entry's readers when a wrapped source closes. The closed flag makes the
 * count drop at most once per reader. The pool lock is held for the decrement and the release
 * check. Example: with two readers the first close leaves 1; the second reaches 0 and releases the
 * entry if it is pending removal.
 */
package app.launcher;

import java.io.IOException;

public final class ClosableCounter extends WrappedSource {
    public boolean closed;
    public final CounterPool pool;
    public final SharedEntry entry;

    public ClosableCounter(ByteSource source, CounterPool pool, SharedEntry entry) {
        super(source);
        this.pool = pool;
        this.entry = entry;
    }

    @Override
    public void close() throws IOException {
        // The wrapped source is closed on every call, even a repeated one; only the bookkeeping
        // below is guarded by the flag.
        super.close();
        if (!this.closed) {
            this.closed = true;
            CounterPool pool = this.pool;
            SharedEntry entry = this.entry;
            synchronized (pool) {
                // Release the entry once its last reader is closed and it is pending removal
                if (--entry.readerCount == 0 && entry.pendingRemoval) {
                    pool.release(entry);
                }
            }
        }
    }
}
