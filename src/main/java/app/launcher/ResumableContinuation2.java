/*
 * Suspension frame that stores the value it is resumed with and passes itself back to its owner to
 * continue.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableContinuation2 extends ContinuationImpl {
    public final ContinuationOwner owner;
    public Object result;
    public int label;
    public boolean hasResult;

    public ResumableContinuation2(ContinuationOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits before the owner is called.
        this.label |= 0x80000000;
        return this.owner.onResume(false, this);
    }
}
