package dralalio.launcher.weather;

/** The weather server gave no weather for the place (it could not be reached or refused). */
public final class NoWeatherDataException extends Exception {
    public NoWeatherDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
