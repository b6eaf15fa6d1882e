/*
 * Holds the suspended state of SuspendDelegate.emit: result carries the value it resumes with, and
 * label tracks the resume point.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendDelegate owner;

    public InvokeContinuation(SuspendDelegate suspendDelegate, Continuation completion) {
        super(completion);
        owner = suspendDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks this continuation as resumed, so emit reuses it instead of
        // wrapping a new one.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
