package app.launcher;

/** A component of the launcher that the container hands out. */
public interface LauncherComponent {
}
