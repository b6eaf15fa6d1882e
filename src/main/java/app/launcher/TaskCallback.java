package app.launcher;

/** Told of a task's outcome; a callback that cannot be subscribed to says so in unsupported(). */
public interface TaskCallback {
    void unsupported();

    void subscribe(Listener2 target);
}
