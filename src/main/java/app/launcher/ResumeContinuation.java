package app.launcher;

/**
 * Holds the resumed value for the owner's state machine.
 */
public final class ResumeContinuation extends ContinuationBase {
    public Object value;
    public int flags;
    public final SuspendTask owner;

    public ResumeContinuation(SuspendTask suspendTask, ContinuationBase completion) {
        super(completion);
        this.owner = suspendTask;
    }

    @Override
    public final Object doResume(Object obj) {
        this.value = obj;
        // Setting the sign bit marks the call as a resume, not a fresh start.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
