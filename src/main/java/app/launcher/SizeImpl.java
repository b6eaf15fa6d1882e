package app.launcher;

/** A side of a requested size given in pixels. */
public final class SizeImpl extends SizeValue {
    public final int value;

    public SizeImpl(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SizeImpl && ((SizeImpl) obj).value == value);
    }

    @Override
    public final int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
