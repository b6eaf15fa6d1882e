package app.launcher;

/** A component type that the app module binds (qualifier kind 8). */
public interface ItemK {
}
