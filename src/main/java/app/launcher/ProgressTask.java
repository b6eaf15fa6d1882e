package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** Work started from a click that reports progress; scope runs it. */
public final class ProgressTask {
    public final CoroutineScope scope;

    public ProgressTask(CoroutineScope scope) {
        this.scope = scope;
    }
}
