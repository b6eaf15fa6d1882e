/*
 * Continuation that resumes a suspended SuspendOwner.run call. It stores the resumed value, sets
 * the sign bit of resultFlags and calls run again with itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationImpl {
    public final SuspendOwner owner;
    public Object result;
    public int resultFlags;

    public SuspendContinuation2(SuspendOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit changes resultFlags, which owner.run receives through this
        // continuation, on every resumption.
        this.resultFlags |= Integer.MIN_VALUE;
        Object run = this.owner.run(null, this);
        // A suspension marker is passed through as is; any other value is wrapped in ScheduleState.
        return run == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? run : new ScheduleState(run);
    }
}
