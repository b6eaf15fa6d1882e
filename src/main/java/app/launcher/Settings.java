package app.launcher;

/**
 * The settings one side of an HTTP/2 connection announced, by setting id (1 to 9): bit i of bits
 * tells whether id i was sent, values[i] holds its value.
 */
public final class Settings {
    /** The id of the initial flow-control window of new streams. */
    public static final int INITIAL_WINDOW_SIZE = 4;
    /** The window a stream starts with when the peer did not announce one. */
    public static final int DEFAULT_INITIAL_WINDOW_SIZE = 65535;

    public int bits;
    public final int[] values = new int[10];

    public Settings set(int id, int value) {
        if (id >= 0 && id < values.length) {
            bits |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    /** The initial window size of new streams. */
    public int size() {
        return (bits & (1 << INITIAL_WINDOW_SIZE)) != 0 ? values[INITIAL_WINDOW_SIZE] : DEFAULT_INITIAL_WINDOW_SIZE;
    }
}
