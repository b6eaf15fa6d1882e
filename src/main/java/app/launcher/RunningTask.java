package app.launcher;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** A card's running load. */
public final class RunningTask {
    public final Job job;

    public RunningTask(Job job) {
        this.job = job;
    }

    public final void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
