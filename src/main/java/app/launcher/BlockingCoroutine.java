package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** A coroutine waiting on a callback: resume hands it the value, or a LocationFailure's exception. */
public final class BlockingCoroutine {
    public final Continuation continuation;

    public BlockingCoroutine(Continuation continuation) {
        this.continuation = continuation;
    }

    public final void resume(Object value) {
        continuation.resumeWith(value instanceof LocationFailure
                ? ResultKt.createFailure(((LocationFailure) value).exception) : value);
    }

    /** Completes the waiting coroutine with the value (as resume does). */
    public final void complete(Object value) {
        resume(value);
    }
}
