package app.launcher;

/** A component type that the app module binds (qualifier kind 7). */
public interface ItemJ {
    /** Runs the search again with the query it shows now. */
    void reloadQuery();
}
