/*
 * Completion listener that answers each dispatch call by passing a new WorkRunnable to the
 * executor. The runnable is built from the stored task list, scheduler and WorkDatabase, so
 * whether it runs on the calling thread depends on the executor supplied.
 */
package app.launcher;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class TaskDispatcher3 implements CompletionListener {
    public final Executor executor;
    public final WorkDatabase database;
    public final List tasks;
    public final TaskScheduler scheduler;

    public TaskDispatcher3(Executor executor, List tasks, TaskScheduler scheduler, WorkDatabase database) {
        this.executor = executor;
        this.tasks = tasks;
        this.scheduler = scheduler;
        this.database = database;
    }

    @Override
    public final void dispatch(WorkIdentifier id, boolean flag) {
        // The id is forwarded, the flag is ignored, and every call builds a fresh runnable with
        // the same fixed mode argument 2.
        this.executor.execute(new WorkRunnable(this.tasks, id, this.scheduler, this.database, 2));
    }
}
