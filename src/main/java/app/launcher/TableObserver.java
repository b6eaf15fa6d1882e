/*
 * Forwards table invalidations to a callback on the main thread, ignoring which tables changed.
 */
package app.launcher;

import android.os.Looper;

import java.util.Set;

public final class TableObserver extends InvalidationObserver {
    public final TableCallback callback;

    public TableObserver(String[] tables, TableCallback callback) {
        super(tables);
        this.callback = callback;
    }

    @Override
    public final void onInvalidated(Set set) {
        AppTaskExecutor executor = AppTaskExecutor.getInstance();
        TaskRunnable taskRunnable = new TaskRunnable(10, this.callback);
        executor.delegate.getClass();
        // Already on the main thread, the task runs synchronously before onInvalidated returns;
        // from any other thread it is posted and runs later.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            executor.postToMainThread(taskRunnable);
        } else {
            taskRunnable.run();
        }
    }
}
