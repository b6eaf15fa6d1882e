package app.launcher;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

/** A running piece of work that others may wait for or cancel. */
public final class CancellableJob {
    public final Job job;

    public CancellableJob(Job job) {
        this.job = job;
    }

    public final boolean isCompleted() {
        return job.isCompleted();
    }

    /** Suspends until the work is done. */
    public final Object join(Continuation continuation) {
        return job.join(continuation);
    }

    public final void cancel() {
        job.cancel(null);
    }
}
