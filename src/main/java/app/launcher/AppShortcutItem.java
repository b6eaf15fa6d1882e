package app.launcher;

/** A shortcut's entry in the app list: its label and the search and section forms derived from it. */
public class AppShortcutItem {
    public String label;
    public String title;
    public String subtitle;

    public AppShortcutItem(String label) {
        this.label = label;
    }
}
