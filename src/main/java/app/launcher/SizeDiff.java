package app.launcher;

/**
 * A requested image size, width (first) and height (second). UNSPECIFIED (also DEFAULT) leaves
 * both sides undefined: the source's own size, with no bound.
 */
public final class SizeDiff {
    public static final SizeDiff UNSPECIFIED = new SizeDiff(SizeValue.UNDEFINED, SizeValue.UNDEFINED);
    public static final SizeDiff DEFAULT = UNSPECIFIED;

    public final SizeValue first;
    public final SizeValue second;

    public SizeDiff(SizeValue first, SizeValue second) {
        this.first = first;
        this.second = second;
    }

    public final SizeValue getWidth() {
        return first;
    }

    public final SizeValue getHeight() {
        return second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeDiff)) {
            return false;
        }
        SizeDiff other = (SizeDiff) obj;
        return first.equals(other.first) && second.equals(other.second);
    }

    @Override
    public final int hashCode() {
        return first.hashCode() * 31 + second.hashCode();
    }

    @Override
    public final String toString() {
        return "Size(width=" + first + ", height=" + second + ")";
    }
}
