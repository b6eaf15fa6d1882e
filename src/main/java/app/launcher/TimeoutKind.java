package app.launcher;

/** Which timeout of an HTTP client is being set. */
public enum TimeoutKind {
    CONNECT,
    READ
}
