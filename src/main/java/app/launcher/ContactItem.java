package app.launcher;

/** A contact found by the search, with the colors its letter icon picks from by colorIndex. */
public final class ContactItem extends TextRowItem {
    public final Contact contact;
    public final String lookupKey;
    public final String displayName;
    public final int colorIndex;
    public final int[] colors;

    public ContactItem(Contact contact, int colorIndex, int primary, int secondary, int tertiary, int quaternary) {
        super(0, contact.name);
        this.contact = contact;
        this.lookupKey = contact.lookupKey;
        this.displayName = contact.name;
        this.colorIndex = colorIndex;
        this.colors = new int[]{primary, secondary, tertiary, quaternary};
    }
}
