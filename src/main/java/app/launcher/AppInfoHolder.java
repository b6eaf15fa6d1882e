package app.launcher;

/**
 * A list item that stands for one app.
 */
public interface AppInfoHolder {
}
