package app.launcher;

/** A photo picker request that offers images only. */
public final class PickerMode {
    public static final PickerMode INSTANCE = new PickerMode();
    public final String mimeType = "image/*";

    private PickerMode() {
    }
}
