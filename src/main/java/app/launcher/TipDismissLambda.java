package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Runs when a tip's sheet closes: kind 8 marks the themes tip (onboarding bit 18) as seen. */
public final class TipDismissLambda implements Callback {
    public final OnboardingManager owner;
    public final int kind;

    public TipDismissLambda(OnboardingManager owner, Continuation continuation, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        owner.setOnboardingFlag(true, 262144L);
        return Unit.INSTANCE;
    }
}
