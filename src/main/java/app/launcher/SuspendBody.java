package app.launcher;

import android.content.Context;

/**
 * A suspending body of the default module that runs with the app's context and the user's consent
 * state; its frames are SuspendContinuation5 and SuspendInvokeContinuation.
 */
public final class SuspendBody {
    public final Context context;
    public final ConsentState consentState;

    public SuspendBody(Context context, ConsentState consentState) {
        this.context = context;
        this.consentState = consentState;
    }
}
