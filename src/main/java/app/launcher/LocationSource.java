package app.launcher;

/** Where a location fix came from. */
public interface LocationSource {
}
