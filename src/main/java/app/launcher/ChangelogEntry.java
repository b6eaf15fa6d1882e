package app.launcher;

/**
 * One entry of the changelog, shown once to users whose last seen version is older than its
 * version: string and drawable resources for its title, icon, description (0 for none), the
 * home screen tip and its button, whether it is offered as a tip, and its optional link.
 */
public abstract class ChangelogEntry {
    public final int version;
    public final int title;
    public final int icon;
    public final int description;
    public final int tipMessage;
    public final int buttonText;
    public final boolean showsTip;
    public final String link;

    public ChangelogEntry(int version, int title, int icon, int description, int tipMessage, int buttonText, boolean showsTip, String link) {
        this.version = version;
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.tipMessage = tipMessage;
        this.buttonText = buttonText;
        this.showsTip = showsTip;
        this.link = link;
    }
}
