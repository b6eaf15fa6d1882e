package app.launcher;

import kotlin.coroutines.Continuation;

/** Owns a suspending call that is resumed with the value it waited for. */
public interface ResumeOwner {
    Object execute(Object arg, Continuation continuation);
}
