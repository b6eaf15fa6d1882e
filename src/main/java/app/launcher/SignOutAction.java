package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The account sheet's "Sign out" button (CaseLambda 10). The sign-in store keeps no account (the
 * account server refuses every sign-in, see SignInStore), so there is nothing to let go of; a Pro
 * bought in the store stays. The sheet closes with the button.
 */
public final class SignOutAction implements Callback {
    public final SignInRequest request;
    public final int kind;

    public SignOutAction(SignInRequest request, Continuation continuation, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object result) {
        return Unit.INSTANCE;
    }
}
