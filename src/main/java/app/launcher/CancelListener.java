package app.launcher;

import com.google.android.gms.tasks.Task;

/**
 * Told when a task is cancelled before it completes.
 */
public interface CancelListener {
    void onCancelled(Task task);
}
