/*
 * Resumption frame for SignInRequest.resume: it saves the result, sets the sign bit of flags and
 * calls resume again with this object.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuationB extends ContinuationImpl {
    public int flags;
    public Object result;
    public final SignInRequest owner;

    public SuspendContinuationB(SignInRequest signInRequest, Continuation completion) {
        super(completion);
        this.owner = signInRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        // The ordinary argument is null, so this frame is what carries the result in.
        return this.owner.resume(null, this);
    }
}
