package b;

/** The mapping used when no entry of a sparse int array overrides a key: every key maps to itself. */
public final class DefaultMapping {
    public static final DefaultMapping INSTANCE = new DefaultMapping();

    private DefaultMapping() {
    }

    public final int map(int key) {
        return key;
    }
}
