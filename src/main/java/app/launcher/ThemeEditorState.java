package app.launcher;

/** The theme editor's state: the dialog context its actions are submitted to. */
public final class ThemeEditorState {
    public final DialogContext dialogContext;

    public ThemeEditorState(DialogContext dialogContext) {
        this.dialogContext = dialogContext;
    }
}
