package app.launcher;

import dralalio.launcher.util.exception.ParseServerResponseException;

/**
 * Turns a server response into an Exception value, or throws when the response cannot be parsed.
 */
public interface ResponseParser {
    Exception parse(ResponseSource responseSource, PlayStoreClient playStoreClient)
            throws ParseServerResponseException;
}
