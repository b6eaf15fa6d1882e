package app.launcher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Remote settings: the fetched and the activated set, each behind a cache that hands out a task.
 * The settings service is not reached from this app, so both sets are empty.
 */
public final class ConfigManager {
    public final TaskCache fetchedCache = new TaskCache();
    public final TaskCache activatedCache = new TaskCache();
    public final Executor executor = Executors.newSingleThreadExecutor();

    /** A cached settings set; get gives the task that loads it. */
    public static final class TaskCache {
        public Task get() {
            return Tasks.forResult(null);
        }
    }
}
