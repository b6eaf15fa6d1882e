package app.launcher;

public final class RangeChecks {
    private RangeChecks() {
    }

    /** Throws when offset and count don't lie inside an array of the given length. */
    public static void checkOffsetAndCount(long length, long offset, long count) {
        if ((offset | count) < 0 || offset > length || length - offset < count) {
            throw new ArrayIndexOutOfBoundsException("length=" + length + ", offset=" + offset + ", count=" + count);
        }
    }

    public static void checkOffsetAndCount(int length, int offset, int count) {
        checkOffsetAndCount((long) length, (long) offset, (long) count);
    }
}
