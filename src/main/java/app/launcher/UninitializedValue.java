package app.launcher;

/** Marks a lazy value that has not been computed yet, or was dropped. */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
