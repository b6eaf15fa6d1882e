package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.koin.java.KoinJavaComponent;

/**
 * The account sheet's "Sign out" button: the app lets go of the linked account, so the Pro licence
 * the account granted ends; the sheet closes with the button.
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
        ((ProManagerImpl) KoinJavaComponent.get(ProManagerImpl.class)).setPro(false);
        return Unit.INSTANCE;
    }
}
