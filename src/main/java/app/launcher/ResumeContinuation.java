/*
 * Suspension frame for SuspendTask.execute: on resume it stores the result, sets the top bit of
 * flags, and calls execute again, passing itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public Object value;
    public int flags;
    public final SuspendTask owner;

    public ResumeContinuation(SuspendTask suspendTask, Continuation completion) {
        super(completion);
        this.owner = suspendTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit lets execute, handed this same frame, tell a resumed call apart
        // from a first call.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
