/*
 * Holds a paused CoroutineOwner.awaitResult call, with the resumed value and a state word. On
 * resume it re-enters awaitResult with itself as the only argument.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
    public final CoroutineOwner owner;
    public Object result;
    public int resumeState;

    public SuspendWrapper(CoroutineOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the state word as a resume, so awaitResult can tell that it is being
        // re-entered through this object.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.awaitResult(this);
    }
}
