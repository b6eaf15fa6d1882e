package app.launcher

import kotlin.coroutines.Continuation

/**
 * Holds whether pro is unlocked. There is no account or purchase server here: sign-in is refused
 * and a refresh leaves pro locked.
 */
class ProManagerImpl {
    @JvmField @Volatile var isPro = false

    /** Signs in to restore pro of the given kind; the account server refuses, so this is false. */
    fun signIn(status: ProStatus, continuation: Continuation<Any?>): Any? {
        isPro = false
        return false
    }

    /** Reloads the pro state; with no purchases, pro stays locked. */
    fun refresh(force: Boolean, continuation: Continuation<Any?>): Any? {
        isPro = false
        return Unit
    }
}
