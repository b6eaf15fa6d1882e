package app.launcher;

/**
 * What an activity tells the parts it hosts: its window is ready to draw in.
 */
public interface ActivityCallbacks {
    void onWindowReady();
}
