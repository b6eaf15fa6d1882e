package app.launcher;

/** The font sheet's row of the user's font file in use (FontSheet.addCustomFontHeader). */
public final class SystemFontChoice extends FontChoice {
    public static final SystemFontChoice INSTANCE = new SystemFontChoice();

    private SystemFontChoice() {
    }
}
