package app.launcher;

import android.content.Intent;

/**
 * What an activity started for a result answered: its result code and the data it sent back.
 */
public final class ActivityResult {
    public final Intent data;
    public final int resultCode;

    public ActivityResult(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        return "ActivityResult(resultCode=" + resultCode + ", data=" + data + ")";
    }
}
