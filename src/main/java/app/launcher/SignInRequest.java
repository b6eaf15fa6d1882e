package app.launcher;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

/** One sign-in to the account, with the stores and trackers it reports to. */
public class SignInRequest {
    public final Context context;
    public final DialogContext dialogContext;
    public final CallState callState;
    public final BillingClient billingClient;
    public final UserManager userManager;
    public final CoroutineScope coroutineScope;
    public final WorkspaceManager workspaceManager;
    public final AppUpdateManager appUpdateManager;
    public final SignInStore signInStore;
    public final SignInTracker signInTracker;

    public SignInRequest(Context context, DialogContext dialogContext, CallState callState, BillingClient billingClient, UserManager userManager, CoroutineScope coroutineScope, WorkspaceManager workspaceManager, AppUpdateManager appUpdateManager, SignInStore signInStore, SignInTracker signInTracker) {
        this.context = context;
        this.dialogContext = dialogContext;
        this.callState = callState;
        this.billingClient = billingClient;
        this.userManager = userManager;
        this.coroutineScope = coroutineScope;
        this.workspaceManager = workspaceManager;
        this.appUpdateManager = appUpdateManager;
        this.signInStore = signInStore;
        this.signInTracker = signInTracker;
    }
}
