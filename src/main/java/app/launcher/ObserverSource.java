package app.launcher;

/** A source of changes that search results observe. */
public interface ObserverSource {
}
