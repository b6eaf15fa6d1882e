package app.launcher;

import kotlin.coroutines.Continuation;

/** A sync that runs suspended; execute starts or resumes it. */
public abstract class SyncTask {
    public abstract Object run(Object arg, Continuation continuation);

    public static Object execute(SyncTask task, Object arg, Continuation continuation) {
        return task.run(arg, continuation);
    }
}
