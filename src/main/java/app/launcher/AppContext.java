package app.launcher;

/**
 * The store of installed apps, their shortcuts and widgets, as the container hands it out.
 */
public interface AppContext {
}
