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
     * The account sign-in call (SuspendContinuation8 is its frame): signs in with each purchase the
     * store reported (BillingManager's last read), first answer wins. The account server refuses
     * sign-ins, so this ends with no account (null AccountInfo); it never suspends.
     */
    public final Object execute(kotlin.coroutines.Continuation continuation) {
        BillingManager billing = KoinJavaComponent.get(BillingManager.class);
        for (com.android.billingclient.api.Purchase purchase : billing.getPurchases()) {
            AccountInfo account = signInWithPurchase(purchase);
            if (account != null) {
                return account;
            }
        }
        return null;
    }

    /**
     * POSTs the store's purchase to the account server (account/play) and reads its answer as an
     * AuthenticationResponse; a refusal (unreachable, HTTP error, unreadable answer) is no account.
     * CHOSEN: the path account/play (the vendor account API's purchase sign-in) and its body fields.
     */
    private static AccountInfo signInWithPurchase(com.android.billingclient.api.Purchase purchase) {
        java.util.List<String> products = purchase.getProducts();
        String productId = products.isEmpty() ? "" : products.get(0);
        ShortcutIndex index = KoinJavaComponent.get(ShortcutIndex.class);
        common.ApiRequestBuilder builder = new common.ApiRequestBuilder();
        common.ApiRequestBuilders.configure(builder, false);
        builder.path("account").path("play");
        common.CallResponse call = common.ApiCalls.createRequest(index, builder.build(),
                new dralalio.launcher.backend.account.play.model.PlayPurchaseSignInRequest(purchase.getPurchaseToken(), productId),
                dralalio.launcher.backend.account.play.model.PlayPurchaseSignInRequest.Companion.serializer(), null, null, 24);
        try {
            dralalio.launcher.backend.account.model.AuthenticationResponse answer = (dralalio.launcher.backend.account.model.AuthenticationResponse)
                    common.ApiCalls.execute(index, call, reply -> kotlinx.serialization.json.Json.Default.decodeFromString(
                            dralalio.launcher.backend.account.model.AuthenticationResponse.Companion.serializer(), (String) reply));
            return new AccountInfo(answer.getEmail(), new AccountInfo.State(false), answer.getToken());
        } catch (dralalio.launcher.util.exception.ServerConnectionException e) {
            return null;
        }
    }

    /**
     * Signs in with an e-mail address and a token (the store purchase's): POSTs them to the account server
     * (account/email) and reads its answer as signInWithPurchase does; a refusal is no account (null).
     * Blocks: call it off the main thread. CHOSEN: the path account/email and its body fields.
     */
    public final AccountInfo signInWithEmail(String email, String token) {
        ShortcutIndex index = KoinJavaComponent.get(ShortcutIndex.class);
        common.ApiRequestBuilder builder = new common.ApiRequestBuilder();
        common.ApiRequestBuilders.configure(builder, false);
        builder.path("account").path("email");
        java.util.Map<String, kotlinx.serialization.json.JsonElement> body = new java.util.LinkedHashMap<>();
        body.put("email", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(email));
        body.put("token", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(token));
        common.CallResponse call = common.ApiCalls.createRequest(index, builder.build(), new kotlinx.serialization.json.JsonObject(body),
                kotlinx.serialization.json.JsonObject.Companion.serializer(), null, null, 24);
        try {
            dralalio.launcher.backend.account.model.AuthenticationResponse answer = (dralalio.launcher.backend.account.model.AuthenticationResponse)
                    common.ApiCalls.execute(index, call, reply -> kotlinx.serialization.json.Json.Default.decodeFromString(
                            dralalio.launcher.backend.account.model.AuthenticationResponse.Companion.serializer(), (String) reply));
            return new AccountInfo(answer.getEmail() != null ? answer.getEmail() : email, new AccountInfo.State(false), answer.getToken());
        } catch (dralalio.launcher.util.exception.ServerConnectionException e) {
            return null;
        }
    }

    /**
     * A resumed sign-in request (SuspendContinuationB is its frame): the server refused, so it
     * completes with Unit and nothing signed in.
     */
    public final Object resume(Object argument, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
