package app.launcher;

/** The home screen's pages and widgets as the settings screens see them. */
public interface Workspace {
}
