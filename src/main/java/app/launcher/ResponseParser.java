/*
 * Single-method contract for reading a server response.
 */
package app.launcher;

import kotlinx.serialization.json.Json;

import dralalio.launcher.util.exception.ParseServerResponseException;

public interface ResponseParser {
    /**
     * Returns an Exception as its result; a parse failure may instead be thrown as
     * ParseServerResponseException.
     */
    Exception parse(ResponseSource responseSource, Json playStoreClient)
            throws ParseServerResponseException;
}
