/*
 * Holds the state of a suspended SuspendingOperation call. On resumption it stores the incoming
 * result, sets the label's top bit and re-enters the owner's resume with itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OperationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingOperation owner;

    public OperationContinuation(SuspendingOperation owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 is set without clearing the lower bits, so the state label stored there is kept.
        this.label |= 0x80000000;
        return this.owner.resume(null, this);
    }
}
