package app.launcher;

/** Base of the collection classes. */
public abstract class BaseCollection {
}
