/*
 * Wraps a scheduled task as a Disposable; cancel stops later runs but does not interrupt a run
 * already in progress.
 */
package app.launcher;

import java.util.concurrent.ScheduledFuture;

public final class DisposableFutureHandle implements Disposable
{
    public final ScheduledFuture future;

    public DisposableFutureHandle(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void cancel() {this.future.cancel(false);}

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + this.future + "]";
    }
}
