package app.launcher;

/** The host whose metrics and track a preview scrollbar follows. */
public interface SearchScope {
}
