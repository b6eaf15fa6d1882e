package app.launcher;

import android.content.Intent;

/** What a started activity handed back: its result code (-1 is RESULT_OK) and its data. */
public final class ActivityResultInfo {
    public final int resultCode;
    public final Intent data;

    public ActivityResultInfo(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
