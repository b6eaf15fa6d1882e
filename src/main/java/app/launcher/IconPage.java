package app.launcher;

/** A page of the icon pack settings; tag names its preview video's place in the dialog. */
public final class IconPage {
    public final String tag;
    /** Where the page's work runs (the sheet handlers launch into it), on the main thread. */
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    /** The icon pack the page is about (an IconPackInfo), once it is chosen. */
    public Object pack;

    /** The app's preferences, where the page's settings (the icon size percentage) are stored. */
    public final android.content.SharedPreferences prefs;

    public IconPage(String tag, android.content.SharedPreferences prefs) {
        this.tag = tag;
        this.prefs = prefs;
    }
}
