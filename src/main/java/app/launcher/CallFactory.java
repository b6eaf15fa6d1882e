package app.launcher;

/** Makes network calls; the network client sends its requests through one. */
public interface CallFactory {
}
