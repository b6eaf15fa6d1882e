package app.launcher;

/** Turns a backend call's resolved reply into the caller's result. */
public interface ActionFactory {
    Object call(ResolvedAction action);
}
