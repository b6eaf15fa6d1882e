package app.launcher;

/** The registry of the launcher's items. */
public interface ItemRegistry {
}
