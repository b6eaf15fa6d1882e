package app.launcher;

public final class SuspendContinuationB extends CoroutineFrame {
    public int flags;
    public Object result;
    public final SignInRequest owner;

    public SuspendContinuationB(SignInRequest signInRequest, CoroutineFrame completion) {
        super(completion);
        this.owner = signInRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        // Same resume marker as the other frames; the owner receives only this frame and reads the
        // result from it.
        return this.owner.resume(null, this);
    }
}
