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
    }
}
