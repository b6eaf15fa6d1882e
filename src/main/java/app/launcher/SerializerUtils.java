package app.launcher;

/** Equality as the serialized classes' equals methods compare their fields. */
public final class SerializerUtils {
    private SerializerUtils() {
    }

    /** True when both are null or first equals second. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
