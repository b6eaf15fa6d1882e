package app.launcher;

/** The texts of the pro offer's row in an options sheet: its title and the line under it. */
public final class ProLabels {
    public final CharSequence title;
    public final CharSequence subtitle;
    /** subtitle, under the name the home widget sheet's gift row reads. */
    public final CharSequence summary;

    public ProLabels(CharSequence title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.summary = subtitle;
    }
}
