package app.launcher;

/** A server response whose body the parsers read. */
public interface ResponseSource {
    /** The response body, as text. */
    String getBody() throws java.io.IOException;
}
