package app.launcher;

/** What hosts a navigation tree's screens; close ends it. */
public interface HostBase {
    void close();
}
