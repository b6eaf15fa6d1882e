package app.launcher;

public final class InvokeContinuation extends Continuation {
    public int label;
    public Object result;
    public final SuspendDelegate owner;

    public InvokeContinuation(SuspendDelegate suspendDelegate, ContinuationCallback completion) {
        super(completion);
        owner = suspendDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label as a resume flag before re-entering owner.invoke with this
        // continuation.
        label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
