/*
 * Runnable that carries a time in milliseconds and one target, with the constructor fixing which
 * kind. Kind 0 passes the time to a Worker's doWork. Kind 1 takes the Worker from the Job's
 * player, releases it, resumes it at the time and then clears the job's pending field.
 */
package app.launcher;

import java.util.Objects;

public final class ScheduledRunnable implements Runnable {
    public final int kind;
    public final long timeMillis;
    public final ScheduleTarget target;

    public ScheduledRunnable(Worker worker, long j) {
        this.kind = 0;
        this.timeMillis = j;
        Objects.requireNonNull(worker);
        this.target = worker;
    }

    public ScheduledRunnable(Job job, long j) {
        this.kind = 1;
        this.timeMillis = j;
        Objects.requireNonNull(job);
        this.target = job;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Worker) this.target).doWork(this.timeMillis);
                return;
            default:
                Job job = (Job) this.target;
                Worker worker = ((PlayerWrapper) job.player).worker;
                PlayerWrapper.release(worker);
                worker.resume(this.timeMillis);
                // Cleared only after the worker has resumed.
                job.pending = null;
                return;
        }
    }
}
