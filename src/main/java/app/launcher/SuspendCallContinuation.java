/*
 * Coroutine continuation for a suspended SuspendCallable.invoke. On resume it keeps the delivered
 * value in result, sets the top bit of label and calls invoke again, passing only itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public final SuspendCallable callable;
    public int label;
    public Object result;

    public SuspendCallContinuation(SuspendCallable callable, Continuation completion) {
        super(completion);
        this.callable = callable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.callable.invoke(null, null, this);
    }
}
