package b;

/**
 * The one-time hints of the home screen's pages; a hint's id is what the hint history stores once
 * it has been seen. The id is chosen (no other file names one for it).
 */
public enum UiHint {
    SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT(100L);

    public final long id;

    UiHint(long id) {
        this.id = id;
    }
}
