/*
 * Resumes a suspend call to `body` by storing the incoming result, setting the sign bit of
 * `label`, and invoking `body` again with itself as the continuation. A `COROUTINE_SUSPENDED`
 * marker is returned unchanged. Any other value is wrapped in a `ResultBox`.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendBody body;

    public SuspendInvokeContinuation(SuspendBody body, Continuation completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // OR-ing in `Integer.MIN_VALUE` sets only the top bit and leaves the lower label bits as
        // they were.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object resultValue = body.invoke(null, this);
        if (resultValue == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return resultValue;
        }

        return new ResultBox(resultValue);
    }
}
