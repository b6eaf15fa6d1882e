package app.launcher;

/** One side of a requested size: a pixel count (SizeImpl) or UNDEFINED, the source's own size. */
public abstract class SizeValue {
    public static final SizeValue UNDEFINED = new SizeValue() {
        @Override
        public String toString() {
            return "Undefined";
        }
    };
}
