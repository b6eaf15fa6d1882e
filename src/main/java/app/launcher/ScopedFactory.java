package app.launcher;

/** Makes the object a scope asks for. */
public interface ScopedFactory {
    Object resolve();

    Object getTarget(ScopeHandle scope, ScopeRequest request);
}
