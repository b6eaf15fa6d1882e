package app.launcher;

import kotlin.coroutines.Continuation;

/** Loads its data suspended; force loads again even when loaded. */
public interface DataLoader {
    Object load(Object key, boolean force, Continuation continuation);
}
