package app.launcher;

import java.util.concurrent.Executor;

/** The executor the app's background tasks run on. */
public interface TaskExecutor extends Executor {
}
