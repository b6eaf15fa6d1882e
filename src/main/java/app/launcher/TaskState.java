/*
 * Immutable holder that bundles seven collaborators, from a scheduler to a resource provider, so
 * they can be passed around as one value; each final field is set once by the constructor.
 */
package app.launcher;

public final class TaskState {
    public final Scheduler scheduler;
    public final HostState reader;
    public final StateWriter writer;
    public final TileHost listeners;
    public final VibrationHelper lock;
    public final ThemeStore2 observers;
    public final ResourceProvider cache;

    public TaskState(Scheduler scheduler, HostState reader, StateWriter writer, TileHost listeners, VibrationHelper lock, ThemeStore2 observers, ResourceProvider cache) {
        this.scheduler = scheduler;
        this.reader = reader;
        this.writer = writer;
        this.listeners = listeners;
        this.lock = lock;
        this.observers = observers;
        this.cache = cache;
    }
}
