package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation2 extends ContinuationImpl {
    public final ClockDataStore controller;
    public ClockDataStore frame;
    public int labelBits;
    public Object result;
    public int stateBits;

    /**
     * Holds the store whose invokeSuspend is re-entered each time this continuation resumes.
     */
    public StateMachineContinuation2(ClockDataStore clockDataStore, Continuation completion) {
        super(completion);
        this.controller = clockDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed so the suspend function continues from its saved state
        this.labelBits |= Integer.MIN_VALUE;
        return this.controller.invokeSuspend(this);
    }
}
