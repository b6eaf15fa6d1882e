package app.launcher;

import android.app.PendingIntent;

/** A review flow answer: the intent that opens the review dialog, or a no-op when none may be shown. */
public final class ReviewInfoData extends ReviewInfoBase {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfoData(PendingIntent pendingIntent, boolean isNoOp) {
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }
}
