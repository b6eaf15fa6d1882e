/*
 * Contract for running a Runnable after a delay on a given dispatcher, and for cancelling a
 * coroutine's delay.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;

public interface DelayedTaskScheduler {
   ScheduledTask schedule(long delayMillis, Runnable block, CoroutineContext dispatcher);

   void cancel(long delayMillis, BlockingCoroutine coroutine);
}
