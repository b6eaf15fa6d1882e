package app.launcher;

/** Where a dispatched frame's result goes: the screen model that takes its dialog action. */
public interface CoroutineContextType {
}
