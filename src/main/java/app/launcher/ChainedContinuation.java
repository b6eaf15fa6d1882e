/*
 * Continuation for SuspendDelegate.emit: when resumed, it stores the delivered value, sets the
 * highest bit of label, and calls emit again with a null first argument and itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainedContinuation extends ContinuationImpl {
    public final SuspendDelegate owner;
    public Object result;
    public int label;
    public Object pendingResult;

    public ChainedContinuation(SuspendDelegate owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
