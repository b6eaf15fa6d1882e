package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A suspended call's frame: on resume the result goes to the subclass's hook, which re-enters its
 * owner's state machine. Subclasses override one of invokeSuspend, resumeWithResult or
 * submitValue.
 */
public abstract class SuspendFrame extends ContinuationImpl {
    public SuspendFrame(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return resumeWithResult(result);
    }

    public Object resumeWithResult(Object result) {
        return submitValue(result);
    }

    public Object submitValue(Object result) {
        throw new IllegalStateException("no resume hook in " + getClass().getName());
    }
}
