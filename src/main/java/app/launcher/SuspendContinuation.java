package app.launcher;

/**
 * Keeps the suspended state of a ThemeStore3 call; the saved fields carry entry, key and value
 * across a suspension.
 */
public final class SuspendContinuation extends ContinuationBase {
    public int label;
    public final ThemeStore3 store;
    public Object result;
    public StoreEntry savedEntry;
    public ThemeStore3 savedStore;
    public Object savedObject;
    public StoreKey savedKey;
    public StoreValue savedValue;

    public SuspendContinuation(ThemeStore3 store, CoroutineStep completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        // The result of process is ignored here.
        this.store.process(null, this);
        // Always reports suspension, whatever process did.
        return SuspendMarkers.COROUTINE_SUSPENDED;
    }
}
