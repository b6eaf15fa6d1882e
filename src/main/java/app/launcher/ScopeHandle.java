package app.launcher;

/** A scope that objects are made for. */
public interface ScopeHandle {
}
