package app.launcher;

import android.os.Handler;
import android.os.Looper;

/** Starts the store's review dialog; its results come back on handler's thread. */
public final class ReviewFlowLauncher {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
