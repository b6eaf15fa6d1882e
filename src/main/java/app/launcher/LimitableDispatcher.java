package app.launcher;

import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher that can be asked for a view of itself running at most N tasks at once. */
public abstract class LimitableDispatcher extends CoroutineDispatcher {
    public abstract LimitableDispatcher setMode(int parallelism);
}
