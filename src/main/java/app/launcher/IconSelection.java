package app.launcher;

/** The icon to give an item: the icon's id (null for the item's default), its package and activity class. */
public class IconSelection implements Selection {
    public final String iconId;
    public final String packageName;
    public final String className;

    public IconSelection(String iconId, String packageName, String className) {
        this.iconId = iconId;
        this.packageName = packageName;
        this.className = className;
    }
}
