package app.launcher

import kotlin.coroutines.Continuation

/** Looks up what belongs to the current session of [sessionStore]; a null key means no session. */
interface SessionResolver {
    val sessionStore: Any?
    val lookup: Lookup

    /** Answers the value for a session key, or COROUTINE_SUSPENDED and later it. */
    interface Lookup {
        fun lookup(sessionKey: Any?, continuation: Continuation<Any?>): Any?
    }
}

/** Keeps the user's current session and refreshes it. */
interface UserSessionStore {
    /** The current session, or null when there is none. */
    fun currentSession(): Session?

    /** Refreshes the session: Unit, or COROUTINE_SUSPENDED while it refreshes. */
    fun refresh(continuation: Continuation<Any?>): Any?

    interface Session {
        fun key(): Any?
    }
}
