package app.launcher;

public final class ChainedContinuation extends Continuation {
    public final SuspendDelegate owner;
    public Object result;
    public int label;
    public Object pendingResult;

    public ChainedContinuation(SuspendDelegate owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.pendingResult = obj;
        // Sets the sign bit of label, marking a resumed call so invoke can tell it from a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        return SuspendDelegate.invoke(this.owner, null, this);
    }
}
