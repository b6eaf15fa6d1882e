package app.launcher;

/** Sizes of hash maps and sets. */
public final class MapUtils {
    private MapUtils() {
    }

    /** The capacity at which a hash map holds expectedSize entries without growing. */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
