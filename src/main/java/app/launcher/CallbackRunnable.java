package app.launcher;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of waiting coroutines in one class; kind picks the body. Kind 4: a network call's
 * callback, which resumes the waiting coroutine with the response or the failure and, as its
 * cancellation handler, cancels the call.
 */
public final class CallbackRunnable implements Function1<Throwable, Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke(Throwable cause) {
        switch (kind) {
            // 11/12: a DimSheetDialog's show/dismiss waiter (second) was cancelled: it leaves the queue.
            case 11:
                ((DimSheetDialog) first).showQueue.remove(second);
                break;
            case 12:
                ((DimSheetDialog) first).hideQueue.remove(second);
                break;
            case 4:
            default:
                ((CallEnqueueTask) first).cancel();
        }
        return Unit.INSTANCE;
    }

    public void onResponse(Object response) {
        ((Continuation) second).resumeWith(response);
    }

    public void onFailure(IOException error) {
        ((Continuation) second).resumeWith(ResultKt.createFailure(error));
    }
}
