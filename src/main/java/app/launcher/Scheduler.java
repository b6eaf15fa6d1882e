package app.launcher;

/** Runs a task's steps on their thread. */
public interface Scheduler {
}
