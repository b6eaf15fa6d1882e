package dralalio.launcher.util.exception;

public class ServerConnectionException extends Exception {
}
