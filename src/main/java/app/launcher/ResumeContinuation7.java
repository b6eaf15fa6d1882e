/*
 * Resumption state for SuspendingTask.execute: on resume it stores the result, marks flags and
 * calls execute again, passing itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation7 extends ContinuationImpl {
    public int flags;
    public final SuspendingTask owner;
    public Object result;

    public ResumeContinuation7(SuspendingTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of flags is set on each resume, before execute is called.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.execute(false, this);
    }
}
