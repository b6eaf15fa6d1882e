package app.launcher;

import kotlin.coroutines.Continuation;

/** Reads the settings suspended: execute runs the flow, collectKeys gathers the keys it touches. */
public interface SettingsFlow {
    Object collectKeys(Continuation continuation);

    Object execute(Continuation continuation);
}
