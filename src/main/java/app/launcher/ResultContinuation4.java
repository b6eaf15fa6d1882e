/*
 * Continuation for a suspending call into CoroutineOwner.awaitValue. On resumption it stores the
 * result and re-enters that method with itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation4 extends ContinuationImpl {
    public final CoroutineOwner owner;
    public Object result;
    public Object value;
    public int label;

    public ResultContinuation4(CoroutineOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the sign bit of label marks the call as a resumption rather than a first entry.
        this.label = this.label | Integer.MIN_VALUE;
        ResultFailure failure = new ResultFailure(null);
        Object value = this.owner.awaitValue(failure, this);
        return value;
    }
}
