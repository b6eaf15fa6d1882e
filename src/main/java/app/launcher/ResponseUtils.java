package app.launcher;

import dralalio.launcher.util.exception.ParseServerResponseException;

/** Reads server responses for the response parsers. */
public final class ResponseUtils {
    private ResponseUtils() {
    }

    /** The response's body as text; a body that cannot be read is a ParseServerResponseException. */
    public static String readBody(ResponseSource source) throws ParseServerResponseException {
        try {
            return source.getBody();
        } catch (java.io.IOException e) {
            throw new ParseServerResponseException("failed to read the response body", e);
        }
    }
}
