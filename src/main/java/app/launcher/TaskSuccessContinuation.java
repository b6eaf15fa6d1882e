package app.launcher;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * Continues a successful task with the task that thenOnSuccess starts from its result.
 */
public interface TaskSuccessContinuation extends SuccessContinuation {
    Task thenOnSuccess(Object result);

    @Override
    default Task then(Object result) {
        return thenOnSuccess(result);
    }
}
