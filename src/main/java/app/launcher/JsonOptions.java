package app.launcher;

/**
 * One name, three users: the font-settings component that the app builds at start (kind 20 of
 * ComponentFactory), the name list that a JSON reader selects from, and a playback session.
 */
public class JsonOptions {
    /** The font settings (FontSettingsManager, bound under this type by the theme module). */
    public FontSettingsAdapter fontSettings;
    public ThemeTracker themeTracker;
    public BackgroundScope backgroundScope;
    public SerialTypeMarker serialTypeMarker;
    /** The names in selection order: selectName answers an index into this array. */
    public String[] names;
    public Object playbackState;
    /** The format of the frames last announced, null until one is. */
    public Object frameFormat;

    public JsonOptions(FontSettingsAdapter fontSettings, ThemeTracker themeTracker, BackgroundScope backgroundScope, SerialTypeMarker serialTypeMarker) {
        this.fontSettings = fontSettings;
        this.themeTracker = themeTracker;
        this.backgroundScope = backgroundScope;
        this.serialTypeMarker = serialTypeMarker;
    }

    private JsonOptions(String[] names) {
        this.names = names;
    }

    public static JsonOptions of(String... names) {
        return new JsonOptions(names.clone());
    }
}
