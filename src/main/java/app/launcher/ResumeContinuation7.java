package app.launcher;

public final class ResumeContinuation7 extends ContinuationBase {
    public int flags;
    public final SuspendingTask owner;
    public Object result;

    public ResumeContinuation7(SuspendingTask owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed so the owner continues instead
        // of starting over.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.execute(false, this);
    }
}
