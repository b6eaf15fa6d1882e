/*
 * Holds the suspended state of ClockDataStore.readState: the saved fields keep its locals across a
 * suspension, and label records where it stopped.
 */
package app.launcher;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DeferredContinuation extends ContinuationImpl {
    public Serializable savedSerializable;
    public Object savedFirst;
    public int label;
    public int savedInt;
    public boolean savedBoolean;
    public DataSnapshot savedSnapshot;
    public Object savedSecond;
    public Object result;
    public final ClockDataStore store;

    public DeferredContinuation(ClockDataStore clockDataStore, Continuation continuation) {
        super(continuation);
        this.store = clockDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the call below as a resumption of this frame, which continues
        // from label.
        this.label |= Integer.MIN_VALUE;
        return ClockDataStore.readState(this.store, false, this);
    }
}
