/*
 * Adapts one object to four callback interfaces: success, failure and completion callbacks are
 * forwarded directly to the stored listener, while subscribe hands a task to the executor instead
 * of doing the work itself. The kind field picks which task type is built.
 */
package app.launcher;

import java.util.concurrent.Executor;

public final class CallbackDispatcher implements TaskCallback, SuccessCallback, FailureCallback, CompletionCallback {

    // Selects which task type subscribe() dispatches.
    public final int kind;
    public final Executor executor;
    public final Source2 source;
    public final Listener2 listener;


    public CallbackDispatcher(Executor executor, Source2 source, Listener2 listener, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void unsupported() {
        // Both branches throw the same exception, so unsupported() fails for every kind.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void subscribe(Listener2 target) {
        switch (this.kind) {
            // Only kind 0 builds a SubscribeTask; every other value, negatives included, takes the
            // NotifyTask branch.
            case 0: {
                SubscribeTask dispatchTask = new SubscribeTask(16, this, target, false);
                // The task runs whenever the executor schedules it.
                executor.execute(dispatchTask);
                return;
            }
            default: {
                NotifyTask dispatchTask = new NotifyTask(17, this, target, false);
                executor.execute(dispatchTask);
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        // The result callbacks ignore kind and the executor, running on the caller's thread.
        listener.setException(e);
    }

    @Override
    public void onSuccess(Object obj) {
        listener.setResult(obj);
    }

    @Override
    public void onComplete() {
        listener.complete();
    }
}
