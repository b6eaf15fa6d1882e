package app.launcher;

/** What the user can do about an error, such as trying again. */
public interface ErrorAction {
    void run();
}
