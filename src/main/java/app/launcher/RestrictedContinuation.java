/*
 * A base continuation for restricted suspension that always reports EmptyCoroutineContext as its
 * context.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends BaseContinuationImpl {
    public RestrictedContinuation(Continuation continuation) {
        super(continuation);
        // A null completion is accepted; a completion with any other context throws
        // IllegalArgumentException at construction.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
