package app.launcher;

/**
 * The app drawer's controller, as the container hands it out.
 */
public interface AppDrawer {
}
