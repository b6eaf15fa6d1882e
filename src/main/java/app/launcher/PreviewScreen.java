package app.launcher;

/** The preview screen; mode says whether the file is only shown or edited (an EditMode). */
public final class PreviewScreen {
    public Object mode;

    public PreviewScreen(Object mode) {
        this.mode = mode;
    }
}
