package app.launcher;

/**
 * A part of the screen that takes the back key through its own BackDispatcher (a BaseFragment
 * whose getDispatcher() gives one), with that dispatcher.
 */
public final class BackDispatcherOwner {
    public final Object owner;
    public final BackDispatcher backDispatcher;

    public BackDispatcherOwner(Object owner, BackDispatcher backDispatcher) {
        this.owner = owner;
        this.backDispatcher = backDispatcher;
    }

    public final BackDispatcher getBackDispatcher() {
        return this.backDispatcher;
    }
}
