/*
 * A future that tracks an input future and a scheduled timer future. pendingToString describes the
 * input and any remaining delay. afterDone passes a cancellation on to the input, cancels the
 * timer, and then drops both references.
 */
package app.launcher;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureTask extends ListenableFutureBase {
  public InputFuture fluentFuture;
  public ScheduledFuture scheduledFuture;

  @Override
  public final String pendingToString() {
    String description;
    InputFuture localFuture = this.fluentFuture;
    ScheduledFuture localScheduledFuture = this.scheduledFuture;
    // With no input future, for example after afterDone has run, the description is null.
    if (localFuture != null) {
      description = ActionDispatcher.concatThree("inputFuture=[", localFuture.toString(), "]");
      if (localScheduledFuture != null) {
        long delay = localScheduledFuture.getDelay(
          TimeUnit.MILLISECONDS);
        // Only a positive delay, in milliseconds, is appended; an expired timer adds nothing.
        if (delay > 0) {
          description = description + ", remaining delay=[" + delay + "";
        }
      }
    } else {
      description = null;
    }
    return description;
  }

  @Override
  public final void afterDone() {
    boolean mayInterrupt;
    InputFuture localFuture = this.fluentFuture;
    // The input is cancelled only when this future ended by cancellation, and the interrupt flag
    // comes from that Cancellation.
    if ((localFuture != null & mValue instanceof Cancellation)) {
      Object localObject = mValue;
      if (localObject instanceof Cancellation && ((Cancellation)localObject).mayInterrupt) {
        mayInterrupt = true;
      } else {
        mayInterrupt = false;
      }
      localFuture.cancel(mayInterrupt);
    }
    ScheduledFuture localScheduledFuture = this.scheduledFuture;
    if (localScheduledFuture != null) {
      // The timer is cancelled without interruption, whatever the outcome.
      localScheduledFuture.cancel(false);
    }
    this.fluentFuture = null;
    this.scheduledFuture = null;
  }
}
