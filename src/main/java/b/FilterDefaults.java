package b;

/** Defaults of the search's filtering. */
public final class FilterDefaults {
    /** The filter mode read with each scan; 0: plain filtering, no other mode exists. */
    public static final int mode = 0;

    private FilterDefaults() {
    }
}
