package app.launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the store's review dialog (Play's review service is not in this build): it answers
 * that no review is shown; results come back on handler's thread.
 */
public final class ReviewFlowLauncher {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The application context the review flow runs in; null when made without one. */
    public final Context context;

    public ReviewFlowLauncher() {
        this(null);
    }

    public ReviewFlowLauncher(Context context) {
        this.context = context;
    }

    /**
     * Asks the store for a review flow. The store's review service is not part of this build (no Play
     * Store to bind to), so the answer is a no-op review, as the store gives when it may show none.
     */
    public final com.google.android.gms.tasks.Task requestReviewFlow() {
        return com.google.android.gms.tasks.Tasks.forResult(new ReviewInfoData(null, true));
    }
}
