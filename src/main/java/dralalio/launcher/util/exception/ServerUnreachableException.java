package dralalio.launcher.util.exception;

/**
 * The server could not be reached, e.g. with no network; trying again later may work.
 */
public class ServerUnreachableException extends ServerConnectionException {
    public ServerUnreachableException() {
    }

    public ServerUnreachableException(Throwable cause) {
        initCause(cause);
    }
}
