/*
 * Orders version keys by major, then by minor; label and tag take no part in the comparison.
 */
package app.launcher;

public final class VersionKey implements Comparable {
    public final String label;
    public final int major;
    public final int minor;
    public final String tag;

    public VersionKey(int i, int i2, String str, String str2) {
        this.major = i;
        this.minor = i2;
        this.label = str;
        this.tag = str2;
    }

    @Override
    public final int compareTo(Object obj) {
        VersionKey other = (VersionKey) obj;
        // The difference gives the sign: major 2 against 3 gives -1, and equal majors fall to
        // minor, e.g. 4 against 1 gives 3.
        int i = this.major - other.major;
        return i == 0 ? this.minor - other.minor : i;
    }
}
