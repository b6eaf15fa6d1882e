package app.launcher;

/** Steps of a field-by-field hash code. */
public final class HashCodes {
    private HashCodes() {
    }

    /** Adds obj's hash (0 for null) to the running hash and multiplies by the factor. */
    public static int combine(Object obj, int hash, int factor) {
        return (hash + (obj == null ? 0 : obj.hashCode())) * factor;
    }
}
