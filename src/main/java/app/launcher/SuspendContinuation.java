package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;

/**
 * Keeps the suspended state of a ThemeStore3 call; the saved fields carry entry, key and value
 * across a suspension. Built with a parent instead, it holds the state of one suspended run of the
 * parent function between resumptions.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public final ThemeStore3 store;
    public Object result;
    public StoreEntry savedEntry;
    public ThemeStore3 savedStore;
    public Object savedObject;
    public StoreKey savedKey;
    public StoreValue savedValue;
    public final SuspendFunction parent;
    public int resumeState;
    public Object receiver;
    public Object capturedState;

    public SuspendContinuation(ThemeStore3 store, Continuation completion) {
        super(completion);
        this.store = store;
        this.parent = null;
    }

    public SuspendContinuation(SuspendFunction parent, Continuation completionContinuation) {
        super(completionContinuation);
        this.parent = parent;
        this.store = null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        if (this.parent != null) {
            // the sign bit marks that the call resumes a suspended run
            this.resumeState |= Integer.MIN_VALUE;
            // Re-enters the parent with a null argument; the parent reads its inputs from this
            // continuation.
            return this.parent.invoke((Object) null, this);
        }
        // Flags the state machine as resumed before re-entering it
        this.label |= Integer.MIN_VALUE;
        // The result of process is ignored here.
        this.store.process(null, this);
        // Always reports suspension, whatever process did.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
