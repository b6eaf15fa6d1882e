package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** An animation started from a click: the view it moves and the scope that runs it. */
public final class AnimationTask {
    public final CoroutineScope scope;
    public final Object target;
    public final long durationMs;

    public AnimationTask(CoroutineScope scope, Object target, long durationMs) {
        this.scope = scope;
        this.target = target;
        this.durationMs = durationMs;
    }
}
