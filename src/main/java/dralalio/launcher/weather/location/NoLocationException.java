package dralalio.launcher.weather.location;

/**
 * The device could not give the weather a location, e.g. the location permission is missing
 * (the fused location request's SecurityException, FlagSuspendLambda 2). defaults: bit n set =
 * argument n not given (null), as its callers' masks say.
 */
public final class NoLocationException extends Exception {
    public NoLocationException(String message, Throwable cause, int defaults) {
        super((defaults & 1) != 0 ? "no location" : message, (defaults & 2) != 0 ? null : cause);
    }
}
