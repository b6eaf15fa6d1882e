/*
 * Kotlin suspend lambda of three arguments whose stage picks one of two one-shot actions. Stage 0
 * sets an onboarding flag and logs an analytics event when the flag changed. Any other stage turns
 * off the stored ask-to-log-in-again preference. invoke builds a fresh instance for the given
 * continuation and runs its invokeSuspend at once, so the action finishes before invoke returns
 * Unit.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.niagarald.LauncherApp;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LinkEmailFlowContinuation extends SuspendLambda implements SuspendFunction3 {

    /**
     * Zero selects the onboarding-flag action; every other value selects the preference reset.
     */
    public final int stage;

    public final SignInRequest request;

    public LinkEmailFlowContinuation(SignInRequest request, Continuation continuation, int stage) {
        super(3, continuation);
        this.stage = stage;
        this.request = request;
    }

    @Override
    public final Object invoke(Object scope, Object viewArg, Object completion) {
        switch (stage) {
            case 0: {
                ArtistHost artistHost = (ArtistHost) scope;
                View view = (View) viewArg;
                Continuation continuation = (Continuation) completion;
                // The scope and view arguments are cast but not passed on; only the request and
                // the completion reach the new instance.
                LinkEmailFlowContinuation continuation2 = new LinkEmailFlowContinuation(this.request, continuation, 0);
                Object result = UnitValue.INSTANCE;
                continuation2.invokeSuspend(result);
                return result;
            }
            default: {
                scope = (ArtistHost) scope;
                viewArg = (View) viewArg;
                completion = (Continuation) completion;
                // Any non-zero stage becomes 1 here, which invokeSuspend handles the same as every
                // other non-zero stage.
                LinkEmailFlowContinuation continuation1 = new LinkEmailFlowContinuation(this.request, (Continuation) completion, 1);
                Object result = UnitValue.INSTANCE;
                continuation1.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object state) {
        switch (stage) {
            case 0:
                // Rethrows if the resumed value is a Kotlin Result failure, before any side effect
                // happens.
                ResultKt.throwOnFailure(state);
                boolean didSet = ((OnboardingManager) request.manager).setOnboardingFlag(true, 65536L);
                if (didSet) {
                    Analytics.logEvent(AnalyticsEvent.Companion, "link_email_acknowledged");
                }
                return UnitValue.INSTANCE;
            default:
                ResultKt.throwOnFailure(state);
                SharedPreferences preferences = ((LauncherApp) request.app).preferences;
                ActionDispatcher.putBooleanPref(preferences, "dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", false);
                return UnitValue.INSTANCE;
        }
    }
}
