package app.launcher;

import android.content.Context;

/** Something that opens the system's date settings from receiver (SwitchAction 21). */
public abstract class DateSettingsHost {
    public final Context receiver;

    protected DateSettingsHost(Context receiver) {
        this.receiver = receiver;
    }
}
