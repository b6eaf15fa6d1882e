package app.launcher;

/** The callbacks of a bound service connection beyond ServiceConnection's own: none. */
public interface BindingCallbacks {
}
