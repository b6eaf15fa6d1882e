package app.launcher;

/** The kind of a home item that a TypeIndex points at. */
public interface TypeInfo {
}
