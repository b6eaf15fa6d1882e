package app.launcher;

import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

/** Posts scheduled tasks to the main thread; a task given by id runs the job registered for it. */
public final class TaskPoster {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Object, Runnable> jobs = new HashMap<>();

    public synchronized void register(Object id, Runnable job) {
        jobs.put(id, job);
    }

    public synchronized void post(ScheduledTask task) {
        Runnable job = task.runnable instanceof Runnable ? (Runnable) task.runnable : jobs.get(task.runnable);
        if (job != null) {
            task.pending = job;
            handler.post(job);
        }
    }
}
