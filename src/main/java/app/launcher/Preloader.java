package app.launcher;

import kotlin.coroutines.Continuation;

/** Loads data ahead of its use; force loads again even when loaded. */
public interface Preloader {
    Object preload(boolean force, Continuation continuation);
}
