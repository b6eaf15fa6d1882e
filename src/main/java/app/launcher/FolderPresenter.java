package app.launcher;

import android.content.SharedPreferences;

/** Shows a folder with the folder settings and colors. */
public class FolderPresenter {
    public final ColorPreferences colorPreferences;
    public final AppContext appContext;
    public final WidgetStore widgetStore;
    public final SharedPreferences sharedPreferences;
    public final FolderSettings folderSettings;

    public FolderPresenter(ColorPreferences colorPreferences, AppContext appContext, WidgetStore widgetStore, SharedPreferences sharedPreferences, FolderSettings folderSettings) {
        this.colorPreferences = colorPreferences;
        this.appContext = appContext;
        this.widgetStore = widgetStore;
        this.sharedPreferences = sharedPreferences;
        this.folderSettings = folderSettings;
        this.folderMode = sharedPreferences.getBoolean(ICON_ASSISTANT_KEY, false);
    }

    /** The key of whether the icon assistant fixes icons (the icon settings sheet's option). */
    public static final String ICON_ASSISTANT_KEY = "dralalio.launcher.key.ICON_ASSISTANT_ENABLED";

    /** Whether the icon assistant is on, as the icon settings sheet shows it. */
    public boolean folderMode;

    /** Turns the assistant on or off: this copy and the assistant's own settings (its sheet's switch), which store it. */
    public final void setIconAssistant(boolean enabled) {
        folderMode = enabled;
        ((AssistantPreferences) org.koin.java.KoinJavaComponent.get(AssistantPreferences.class)).setEnabled(enabled);
    }
}
