package app.launcher;

/** The id of one field key: the field's index (KeyRegistration registers key 5). */
public final class KeyId {
    public final int index;

    public KeyId(int index) {
        this.index = index;
    }
}
