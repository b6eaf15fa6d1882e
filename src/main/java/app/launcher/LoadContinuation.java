/*
 * Holds the suspended state of the owner's await call, namely the listener reference, the resume
 * label and the last result. On resume it stores the result and re-enters await with itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public ListenerViewRef listenerRef;
    public int label;
    public Object result;
    public final SuspendTask owner;

    public LoadContinuation(SuspendTask suspendTask, Continuation continuation) {
        super(continuation);
        this.owner = suspendTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sets the high bit to mark the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
