package app.launcher;

/**
 * Holds the state of one suspended run of the parent function between resumptions.
 */
public final class SuspendContinuation extends Continuation {
    public final SuspendFunction parent;
    public Object result;
    public int resumeState;

    public SuspendContinuation(SuspendFunction parent, CompletionContinuation completionContinuation) {
        super(completionContinuation);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object lastResumedResult) {
        this.result = lastResumedResult;
        // the sign bit marks that the call resumes a suspended run
        this.resumeState |= Integer.MIN_VALUE;
        // Re-enters the parent with a null argument; the parent reads its inputs from this
        // continuation.
        return this.parent.invoke((Object) null, this);
    }

    public Object receiver;
    public CapturedState capturedState;
}
