/*
 * Carries a suspended FlowMerge.collect call across resumption: invokeSuspend records the resumed
 * value and calls collect again with this object as its continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CacheLoadContinuation extends ContinuationImpl {
    public Object result;
    public CollectorState savedState;
    public FlowMerge savedMerge;
    public int label;
    public final FlowMerge flowMerge;

    public CacheLoadContinuation(FlowMerge flowMerge, Continuation continuation) {
        super(continuation);
        this.flowMerge = flowMerge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever collect returns, which is the coroutine-suspended marker when collect
        // suspends again.
        return this.flowMerge.collect(null, this);
    }
}
