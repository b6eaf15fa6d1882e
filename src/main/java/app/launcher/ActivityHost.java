package app.launcher;

/**
 * What an activity keeps open while it lives, as the container hands it out; the activity
 * disposes of it when it is destroyed.
 */
public interface ActivityHost {
    void dispose();
}
