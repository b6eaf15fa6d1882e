/*
 * Continuation for a suspended SuspendRunner2.run call: it stores the delivered result and then
 * re-enters run through this object.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuationWithSource extends ContinuationImpl {
    public int flags;
    public Object result;
    public final SuspendRunner2 owner;

    public ResultContinuationWithSource(SuspendRunner2 suspendRunner2, Continuation continuation) {
        super(continuation);
        this.owner = suspendRunner2;
    }

    // Resumes the owner's suspended call with the delivered result.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this entry as a resumption, so run continues from its saved state
        // instead of starting over.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
