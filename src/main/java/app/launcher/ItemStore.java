package app.launcher;

import kotlin.coroutines.Continuation;

/** A store of the launcher's items that writes them all back (a suspend call: COROUTINE_SUSPENDED or the result). */
public interface ItemStore {
    Object addAll(Continuation continuation);
}
