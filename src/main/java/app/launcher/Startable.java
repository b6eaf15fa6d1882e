package app.launcher;

/** A part the container starts once it has made it. */
public interface Startable {
    void start();
}
