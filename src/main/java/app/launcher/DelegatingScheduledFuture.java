/*
 * Wraps a task scheduled through a TaskScheduler so that this future also acts as a
 * ScheduledFuture. Delay queries and ordering are answered by the scheduled handle, and
 * cancelDelegate passes cancellation on to that handle.
 */
package app.launcher;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends FutureBase implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public DelegatingScheduledFuture(TaskScheduler taskScheduler) {
        // The scheduled AccessibilityHost is built with code 18 and this instance, and delegate is
        // assigned only once schedule returns.
        this.delegate = taskScheduler.schedule(new AccessibilityHost(18, this));
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        return this.delegate.compareTo(delayed);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }

    // Propagates the cancellation to the scheduled task
    @Override
    public final void cancelDelegate() {
        Future future = this.delegate;
        Object obj = this.value;
        // The handle may be interrupted only when the stored value is an Outcome whose visible
        // flag is set; any other value, null included, cancels it without interruption.
        future.cancel(obj instanceof Outcome && ((Outcome) obj).visible);
    }
}
