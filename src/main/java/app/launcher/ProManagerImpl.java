package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds whether pro is unlocked. There is no account or purchase server here: sign-in is refused
 * and a refresh leaves pro locked.
 */
public final class ProManagerImpl {
    public volatile boolean isPro;

    /** Signs in to restore pro of the given kind; the account server refuses, so this is false. */
    public final Object signIn(ProStatus status, Continuation continuation) {
        isPro = false;
        return Boolean.FALSE;
    }

    /** Reloads the pro state; with no purchases, pro stays locked. */
    public final Object refresh(boolean force, Continuation continuation) {
        isPro = false;
        return Unit.INSTANCE;
    }
}
