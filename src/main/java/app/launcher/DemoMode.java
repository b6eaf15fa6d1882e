package app.launcher;

/**
 * Demo mode as the container hands it out: fake content for showing the home screen.
 */
public interface DemoMode {
}
