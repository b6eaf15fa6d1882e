package app.launcher;

/**
 * Common base of the app's delegates.
 */
public abstract class AbstractGenericBase {
}
