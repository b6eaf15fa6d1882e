package app.launcher;

/** A component type that the app module binds (constructor kind 8). */
public interface ItemA {
}
