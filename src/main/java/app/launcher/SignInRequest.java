package app.launcher;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import org.koin.java.KoinJavaComponent;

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
    /** The onboarding flag store (an OnboardingManager): the link-email acknowledgement flag. */
    public final Object manager;
    /** The app's LauncherApp holder (its preferences keep the ask-to-log-in-again flag). */
    public final Object app;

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
        this.manager = KoinJavaComponent.get(OnboardingManager.class);
        this.app = KoinJavaComponent.get(dralalio.launcher.niagarald.LauncherApp.class);
    }

    /**
     * The account sign-in call (SuspendContinuation8 is its frame). Sign-in servers refuse here (no
     * account server answers on this machine), so the call completes at once with no account
     * (null AccountInfo) and never suspends.
     */
    public final Object execute(kotlin.coroutines.Continuation continuation) {
        return null;
    }

    /**
     * A resumed sign-in request (SuspendContinuationB is its frame): the server refused, so it
     * completes with Unit and nothing signed in.
     */
    public final Object resume(Object argument, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
