package app.launcher;

/** The wallpaper state while the user edits the theme in the editor. */
public final class EditingState {
    public static final EditingState INSTANCE = new EditingState();

    private EditingState() {
    }
}
