/*
 * Serves as the continuation frame for ResumeOwner.execute. On resume it stores the delivered
 * value, marks the frame, and calls execute again with itself so the owner can continue from the
 * saved state.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public int state;
    public final ResumeOwner owner;
    public Object result;

    public ResumableCall(ResumeOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sign bit marks that this call is being resumed.
        this.state |= Integer.MIN_VALUE;
        // Null is passed as the first argument because the resumed call takes its input from
        // `result` in this frame.
        return owner.execute(null, this);
    }
}
