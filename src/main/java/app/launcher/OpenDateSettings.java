package app.launcher;

import android.content.Context;

/**
 * The click on the clock's date: opens the system's date settings from the context (SwitchAction
 * 21 starts android.settings.DATE_SETTINGS, with a toast when no activity handles it).
 */
public final class OpenDateSettings extends DateSettingsHost {
    public OpenDateSettings(Context receiver) {
        super(receiver);
    }
}
