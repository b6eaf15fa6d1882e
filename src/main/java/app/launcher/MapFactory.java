package app.launcher;

/** Makes the empty maps that map fields start with. */
public interface MapFactory {
    Object newMap();
}
