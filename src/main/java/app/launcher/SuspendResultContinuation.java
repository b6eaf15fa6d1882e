/*
 * Coroutine continuation for GdprConsentCollector.collect. When resumed, it records the value in
 * result, sets label's top bit and calls collect again with null and itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation extends ContinuationImpl {
    public boolean hasResult;
    public int label;
    public final GdprConsentCollector owner;
    public Object result;

    public SuspendResultContinuation(GdprConsentCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
