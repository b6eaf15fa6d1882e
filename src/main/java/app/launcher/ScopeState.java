package app.launcher;

/** A scope that keeps its own state and is itself what its factory hands out for it. */
public class ScopeState implements ScopeHandle, ScopedResult {
}
