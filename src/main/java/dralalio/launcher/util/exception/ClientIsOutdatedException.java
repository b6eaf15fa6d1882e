package dralalio.launcher.util.exception;

public class ClientIsOutdatedException extends Exception {
}
