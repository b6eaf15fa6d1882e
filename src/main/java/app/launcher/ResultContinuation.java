/*
 * Continuation that, when resumed, stores the resume value, marks itself as resumed and calls back
 * into its owner's awaitResult with itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final CoroutineOwner owner;
    public Object result;
    public int continuationFlags;

    public ResultContinuation(CoroutineOwner coroutineOwner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this continuation as being resumed
        this.continuationFlags |= Integer.MIN_VALUE;
        // The owner reads result and continuationFlags from this object, and its return value is
        // what the resumed call yields.
        return this.owner.awaitResult(this);
    }
}
