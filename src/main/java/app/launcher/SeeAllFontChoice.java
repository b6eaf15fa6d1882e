package app.launcher;

/** The font sheet's "See all" button under the user's fonts: it opens the sheet of all of them. */
public final class SeeAllFontChoice implements Tag {
    public static final SeeAllFontChoice INSTANCE = new SeeAllFontChoice();

    private SeeAllFontChoice() {
    }
}
