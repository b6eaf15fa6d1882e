package app.launcher;

/**
 * Schedules and cancels delayed work tied to a dispatcher.
 */
public interface DelayedTaskScheduler {
   ScheduledTask schedule(long delayMillis, Runnable block, DispatcherHolder dispatcher);

   void cancel(long delayMillis, BlockingCoroutine coroutine);
}
