/*
 * Stores PageSource.fetchChameleon's in-progress values across a suspension. When resumed, it
 * keeps the result, sets the sign bit of flags and calls fetchChameleon again with this object.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuationC extends ContinuationImpl {
    public FlagHolder holder;
    public ChameleonRequest request;
    public CollectorScope scope;
    public CacheEntry second;
    public Object input;
    public int flags;
    public CacheEntry first;
    public final PageSource source;

    public SuspendContinuationC(PageSource pageSource, Continuation completion) {
        super(completion);
        this.source = pageSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        // The request argument is null; the saved request lives in this object's fields.
        return this.source.fetchChameleon(null, this);
    }
}
