package app.launcher;

/**
 * The source a manifest is read from.
 */
public interface ReaderSource {
}
