package app.launcher;

/**
 * Lets a waiting caller be resumed once its result is ready.
 */
public interface ResumeHandle {
}
