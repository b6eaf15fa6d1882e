package dralalio.launcher.util.exception;

/**
 * The server answered with an HTTP error status; body is the error response's text, if any.
 */
public class HttpException extends ServerConnectionException {
    public final int statusCode;
    public final String body;

    public HttpException(int statusCode, String body) {
        super("HTTP " + statusCode);
        this.statusCode = statusCode;
        this.body = body;
    }

    /** The server's error code, which it sends as the body of the error response. */
    public final String errorCode() {
        return body == null ? null : body.trim();
    }
}
