package app.launcher;

/**
 * Mutable holder for one StoredResult; it starts null until assigned.
 */
public final class ResultHolder {
    public StoredResult result;

    /** The value of a result, or null when it is a failure. */
    public static Object unwrap(Object result) {
        return result instanceof ResultFailure || result instanceof kotlin.Result.Failure ? null : result;
    }
}
