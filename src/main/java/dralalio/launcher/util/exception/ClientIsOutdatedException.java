package dralalio.launcher.util.exception;

/**
 * The server no longer serves this version of the app.
 */
public class ClientIsOutdatedException extends ServerConnectionException {
    public ClientIsOutdatedException() {
        super("Client is outdated");
    }
}
