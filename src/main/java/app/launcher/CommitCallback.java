package app.launcher;

/**
 * What runs once the accessibility disclosure has been accepted.
 */
public interface CommitCallback {
    void commit();
}
