package app.launcher;

/** Marks a component that the container also hands out under this type. */
public interface EmptyMarker4 {
}
