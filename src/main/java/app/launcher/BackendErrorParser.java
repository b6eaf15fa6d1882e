/*
 * Turns a failed backend response into an exception by reading the body, decoding it with the
 * given Json instance as an ErrorResponse and wrapping that in BackendFailureException. When the
 * body cannot be decoded, it returns a ParseServerResponseException instead of throwing it.
 */
package app.launcher;

import kotlinx.serialization.json.Json;

import dralalio.launcher.backend.application.model.ErrorResponse;
import dralalio.launcher.internet.BackendFailureException;
import dralalio.launcher.util.exception.ParseServerResponseException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

public final class BackendErrorParser implements ResponseParser {
    @Override
    public final Exception parse(ResponseSource responseSource, Json client) {
        KSerializer serializer = (KSerializer) ErrorResponse.Companion.serializer();
        try {
            String body = ResponseUtils.readBody(responseSource);
            Object decoded;
            try {
                decoded = client.decodeFromString(serializer, body);
            } catch (SerializationException e) {
                // The decoding failure is rethrown only so that the catch just below can return it
                // wrapped with a message.
                throw new ParseServerResponseException(2, e);
            }
            return new BackendFailureException((ErrorResponse) decoded);
        } catch (ParseServerResponseException e) {
            return new ParseServerResponseException("failed to parse cause of this error", e);
        }
    }
}
