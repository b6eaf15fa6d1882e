/*
 * Carries the saved locals and resume state of a suspended SignInRequest.execute call.
 * invokeSuspend stores the resumed result, sets the sign bit of label and calls execute again with
 * this same continuation.
 */
package app.launcher;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation8 extends ContinuationImpl {
    public List items;
    public int count;
    public Object result;
    public String name;
    public AccountInfo account;
    public int label;
    public final SignInRequest request;

    public SuspendContinuation8(final SignInRequest request, final Continuation continuation) {
        super(continuation);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.request.execute(this);
    }
}
