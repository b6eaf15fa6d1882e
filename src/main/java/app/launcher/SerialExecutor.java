/*
 * Runs submitted tasks one at a time on a delegate executor. Each task is wrapped in a class
 * chosen by mode and queued, and a new task starts the queue only when no task is active.
 * scheduleNext polls the next wrapper, records it as active and hands it to the delegate, leaving
 * active null when the queue is empty. The lock guards the queue and active.
 */
package app.launcher;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
   /**
    * Fixed at construction. 0 and 1 select their own wrappers and scheduling paths, and any other
    * value uses the default ones.
    */
   public final int mode;
   public final Executor delegate;
   public final Object lock;
   public final ArrayDeque tasks;
   /**
    * The wrapper most recently handed to the delegate; null means idle, so the next execute starts
    * scheduling.
    */
   public Runnable active;

   public SerialExecutor(TaskExecutor delegate) {
      // The TaskExecutor constructor uses mode 2, so execute and scheduleNext take their default
      // branches.
      this.mode = 2;
      this.delegate = delegate;
      this.lock = new Object();
      this.tasks = new ArrayDeque();
   }

   private final void enqueueLocked(Runnable r) {
      synchronized(this.lock) {
         this.tasks.offer(new EndActionRunnable(15, r, this));
         if(this.active == null) {
            this.scheduleNext();
         }
      }
   }

   private final void runNext() {
      synchronized(this.lock) {
         Object next = this.tasks.poll();
         this.active = (Runnable)next;
         if(next != null) {
            this.delegate.execute((Runnable)next);
         }
      }
   }

   private final void enqueueDefault(Runnable r) {
      synchronized(this.lock) {
         this.tasks.add(new SubscribeTask(10, this, r));
         if(this.active == null) {
            this.scheduleNext();
         }
      }
   }

   /**
    * Only queued tasks count here, so this is false while the last task is still running.
    */
   public boolean hasPending() {
      synchronized(this.lock) {
         return !this.tasks.isEmpty();
      }
   }

   @Override
   public final void execute(Runnable r) {
      switch(this.mode) {
      case 0:
         this.enqueueDefault(r);
         break;
      case 1:
         this.enqueueLocked(r);
         break;
      default:
         synchronized(this.lock) {
            this.tasks.add(new ExecuteTask(0, this, r));
            if(this.active == null) {
               this.scheduleNext();
            }
         }
      }

   }

   /**
    * For a mode other than 0 or 1 the delegate must be a TaskExecutor, because scheduleNext's
    * default branch casts it.
    */
   public SerialExecutor(Executor delegate, int mode) {
      super();
      this.mode = mode;
      switch(mode) {
      case 1:
         this.delegate = delegate;
         this.tasks = new ArrayDeque();
         this.lock = new Object();
         return;
      default:
         this.delegate = delegate;
         this.tasks = new ArrayDeque();
         this.lock = new Object();
      }
   }

   public final void scheduleNext() {
      switch(this.mode) {
      case 0:
         // Mode 0 takes no lock here; enqueueDefault calls it while already holding the lock.
         Object next = this.tasks.poll();
         this.active = (Runnable)next;
         if(next != null) {
            this.delegate.execute((Runnable)next);
         }
         break;
      case 1:
         this.runNext();
         break;
      default:
         synchronized(this.lock) {
            Object queued = this.tasks.poll();
            this.active = (Runnable)queued;
            if(queued != null) {
               ((TaskExecutor)this.delegate).execute((Runnable)queued);
            }
         }
      }

   }
}
