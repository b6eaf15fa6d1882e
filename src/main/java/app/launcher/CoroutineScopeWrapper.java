package app.launcher;

public final class CoroutineScopeWrapper implements CoroutineScope3 {
    public final DispatcherHolder coroutineContext;

    public CoroutineScopeWrapper(DispatcherHolder coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public DispatcherHolder getCoroutineContext() {
        return coroutineContext;
    }

    /**
     * Prints only the context; the holder's own toString decides the detail.
     */
    public String toString() {
        return "CoroutineScope(coroutineContext=" + coroutineContext + ")";
    }
}
