package app.launcher;

/** A changelog entry that shows a picture above its description. */
public abstract class ImageEntry extends ChangelogEntry {
    public final int image;

    public ImageEntry(int version, int title, int icon, int description, int tipMessage, int buttonText, boolean showsTip, String link, int image) {
        super(version, title, icon, description, tipMessage, buttonText, showsTip, link);
        this.image = image;
    }
}
