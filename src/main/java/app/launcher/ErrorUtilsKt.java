package app.launcher;

import kotlin.Result;

/**
 * A finished call's outcome as kotlin.Result keeps it: the value itself, or a Result.Failure that
 * holds the exception. An instance boxes one outcome.
 */
public final class ErrorUtilsKt {
    public final Object value;

    public ErrorUtilsKt(Object value) {
        this.value = value;
    }

    /** The exception of a failed outcome; null for a success. */
    public static Throwable getErrorOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }

    /** "Success(value)" or "Failure(exception)". */
    public static String formatValue(Object value) {
        return value instanceof Result.Failure ? value.toString() : "Success(" + value + ")";
    }

    @Override
    public String toString() {
        return formatValue(value);
    }
}
