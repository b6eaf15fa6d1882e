package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * Keeps the state of the last sign-in. The account server refuses every sign-in here, so no account
 * is kept: as the AccountProvider it answers that nobody is signed in.
 */
public class SignInStore implements AccountProvider {
    @Override
    public Object getAccountInfo(Continuation<? super AccountInfo> continuation) {
        return null;
    }
}
