package app.launcher;

/** Helpers of the serialized forms: equality that allows nulls. */
public final class SerialUtils {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
