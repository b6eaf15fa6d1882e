package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A call suspended until something resumes it or the waiting coroutine is cancelled: a cancellable
 * continuation over the caller's (intercepted) one, resumed in the given mode.
 */
public final class SuspendedCall implements Continuation<Object> {
    private final CancellableContinuationImpl<Object> waiter;

    public SuspendedCall(int resumeMode, Continuation<Object> delegate) {
        this.waiter = new CancellableContinuationImpl<>(delegate, resumeMode);
    }

    public void initCancellability() {
        waiter.initCancellability();
    }

    /** Runs handler if the wait is cancelled. */
    public void onCancel(Function1<? super Throwable, Unit> handler) {
        waiter.invokeOnCancellation(handler);
    }

    /** The result if already resumed, or COROUTINE_SUSPENDED. */
    public Object getResult() {
        return waiter.getResult();
    }

    @Override
    public CoroutineContext getContext() {
        return waiter.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        waiter.resumeWith(result);
    }
}
