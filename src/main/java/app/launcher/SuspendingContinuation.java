/*
 * Continuation state for a suspending function. On resume it stores the incoming result, sets the
 * top bit of flags and calls the function again with itself. A suspended marker is passed back
 * unchanged, and any other return value is wrapped in a ResultHolder3.
 */
package app.launcher;

import b.ContinuationChain;

import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendingContinuation extends ContinuationImpl {
    public final SuspendFunction suspendFunction;
    public int label;
    public ContinuationChain chain;
    public Object result;
    public int flags;
    public int savedIndex;
    public Set pendingKeys;
    public int savedOffset;

    public SuspendingContinuation(final SuspendFunction suspendFunction, final Continuation continuation) {
        super(continuation);
        this.suspendFunction = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        flags |= Integer.MIN_VALUE;
        final Object invoke = suspendFunction.invoke(null, null, this);
        return invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? invoke : new ResultHolder3(invoke);
    }
}
