package app.launcher;

/** A component type that the app module binds (qualifier kind 10). */
public interface ItemM {
}
