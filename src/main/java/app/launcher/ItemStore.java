package app.launcher;

/**
 * A store of the launcher's items that writes them all back. continuation is the caller's coroutine
 * frame (a Continuation; typed Object so Kotlin state machines can pass it): answers
 * COROUTINE_SUSPENDED or the result.
 */
public interface ItemStore {
    Object addAll(Object continuation);
}
