package app.launcher;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A task that its creator completes; listeners are attached to its Task. */
public class TaskSource extends TaskCompletionSource<Object> {
}
