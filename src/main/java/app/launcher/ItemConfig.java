package app.launcher;

/** The settings that an app item is built with. */
public interface ItemConfig {
}
