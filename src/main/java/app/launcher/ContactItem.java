package app.launcher;

/** A contact found by the search, with the colors its letter icon picks from by colorIndex. */
public final class ContactItem extends TextRowItem {
    public final Contact contact;
    public final String lookupKey;
    public final String displayName;
    public final int colorIndex;
    public final int[] colors;
    // What the contact's icon is drawn with (LauncherTaskLambda2 13); the searcher that shows the
    // contact sets them.
    public dralalio.launcher.theming.ColorPalette palette;
    public ContactFlags flags = new ContactFlags(false);
    public android.content.Context context;
    public Object iconOptions;
    public IconStyleSource iconStyleSource;

    public ContactItem(Contact contact, int colorIndex, int primary, int secondary, int tertiary, int quaternary) {
        super(0, contact.name);
        this.contact = contact;
        this.lookupKey = contact.lookupKey;
        this.displayName = contact.name;
        this.colorIndex = colorIndex;
        this.colors = new int[]{primary, secondary, tertiary, quaternary};
    }
}
