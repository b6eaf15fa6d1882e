/*
 * Stores the resumed value and the state label for one suspend function of PageContext, and each
 * resume goes back into owner.handle with this same continuation so it can read result and
 * continue from the saved label.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation3 extends ContinuationImpl {

    public int label;
    public Object result;
    public final PageContext owner;

    public SuspendingContinuation3(PageContext pageContext, Continuation continuation) {
        super(continuation);
        this.owner = pageContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks that the owner is being resumed with a result
        this.label |= Integer.MIN_VALUE;
        // The null first argument makes handle rely on this continuation's stored result instead
        // of a fresh input.
        return this.owner.handle(null, this);
    }
}
