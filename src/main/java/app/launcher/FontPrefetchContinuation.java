/*
 * Resumes a suspended PrefetchTarget.prefetch call by storing the resumed value and calling
 * prefetch again with this object, whose label tells prefetch which step to continue from.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FontPrefetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PrefetchTarget target;

    public FontPrefetchContinuation(PrefetchTarget prefetchTarget, SuspendContinuation continuation) {
        super(continuation);
        this.target = prefetchTarget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.target.prefetch(this);
    }
}
