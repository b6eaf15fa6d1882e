package app.launcher;

/** A component type that the app module binds (constructor kind 6). */
public interface ItemC {
}
