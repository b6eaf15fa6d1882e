package app.launcher;

/** A unit of work run later, once its input is ready. */
public interface Task {
    void run();
}
