package app.launcher;

/** A server response whose body the parsers read. */
public interface ResponseSource {
}
