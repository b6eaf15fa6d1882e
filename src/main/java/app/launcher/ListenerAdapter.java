package app.launcher;

/**
 * A listener as a pending task (Listener2) keeps it, told when the task completes. Kind 18: a
 * StateListener, which hears the completion as a plain change notice.
 */
public final class ListenerAdapter implements Runnable {
    public final int kind;
    public final Object listener;

    public ListenerAdapter(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind != 18) {
            throw new IllegalStateException("No listener of kind " + kind);
        }
        ((StateListener) listener).onStateChanged();
    }
}
