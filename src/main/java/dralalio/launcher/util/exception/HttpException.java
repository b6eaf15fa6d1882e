package dralalio.launcher.util.exception;

public class HttpException extends Exception {
}
