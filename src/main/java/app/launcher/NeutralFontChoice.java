package app.launcher;

/** The font sheet's "See all" button under the built-in fonts: it lists every font to pick from. */
public final class NeutralFontChoice implements Tag {
    public static final NeutralFontChoice INSTANCE = new NeutralFontChoice();

    private NeutralFontChoice() {
    }
}
