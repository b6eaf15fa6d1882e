package app.launcher;

import android.content.ComponentName;

/** The app widget provider a backed-up widget entry names. */
public class WidgetProvider implements BackupWidgetEntry {
    public final ComponentName provider;

    public WidgetProvider(ComponentName provider) {
        this.provider = provider;
    }
}
