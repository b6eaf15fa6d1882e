package app.launcher;

/** Sizes hash maps and sets so that the expected number of entries fits without a rehash. */
public final class MapUtils {
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) ((float) expectedSize / 0.75F + 1.0F);
        return Integer.MAX_VALUE;
    }

    public static int capacityFor(int expectedSize) {
        return mapCapacity(expectedSize);
    }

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
