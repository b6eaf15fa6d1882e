package app.launcher;

/** The launcher's store, as the container binds it. */
public interface LauncherStore {
}
