package app.launcher;

import com.google.android.gms.tasks.Task;

/**
 * Told when a task completes, successfully or not.
 */
public interface CompletionListener {
    Object onComplete(Task task);
}
