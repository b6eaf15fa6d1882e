package app.launcher;

/** A component type that the app module binds (qualifier kind 9). */
public interface ItemL {
}
