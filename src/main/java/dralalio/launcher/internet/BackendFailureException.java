package dralalio.launcher.internet;

import dralalio.launcher.backend.application.model.ErrorResponse;
import dralalio.launcher.util.exception.ServerConnectionException;

/** The app's server answered with an error; response is what its error body said. */
public class BackendFailureException extends ServerConnectionException {
    public final ErrorResponse response;

    public BackendFailureException(ErrorResponse response) {
        super("backend error: " + response.getError() + (response.getMessage() != null ? " (" + response.getMessage() + ")" : ""));
        this.response = response;
    }
}
