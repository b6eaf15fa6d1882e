package app.launcher;

/** A page of the icon pack settings; tag names its preview video's place in the dialog. */
public final class IconPage {
    public final String tag;

    public IconPage(String tag) {
        this.tag = tag;
    }
}
