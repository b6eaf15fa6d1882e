package app.launcher;

/** The font sheet's "Add font" row: the user picks a font file to import. */
public final class AddFontIcon {
    public static final AddFontIcon INSTANCE = new AddFontIcon();

    private AddFontIcon() {
    }
}
