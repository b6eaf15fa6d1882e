/*
 * Holds the suspension state for MediaSectionController.awaitMediaSectionVisible. On resume it
 * stores the resumed value, sets the sign bit of labelBits and calls that method again, passing
 * false and itself as the continuation.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitVisibleContinuation extends ContinuationImpl {
    public boolean resumed;
    public int labelBits;
    public Object result;
    public final MediaSectionController owner;

    public AwaitVisibleContinuation(MediaSectionController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resume) {
        this.result = resume;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.awaitMediaSectionVisible(false, this);
    }
}
