package app.launcher;

import kotlin.coroutines.CoroutineContext;

/**
 * Context key of a ThreadLocalContext: two keys are equal when they hold the same ThreadLocal.
 */
public final class ThreadLocalHolder implements CoroutineContext.Key<ThreadLocalContext> {
    public final ThreadLocal threadLocal;

    public ThreadLocalHolder(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ThreadLocalHolder && threadLocal.equals(((ThreadLocalHolder) other).threadLocal));
    }

    @Override
    public final int hashCode() {
        return threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + threadLocal + ")";
    }
}
