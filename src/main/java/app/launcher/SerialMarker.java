package app.launcher;

/** Marks a type whose values are written with kotlinx serialization. */
public interface SerialMarker {
}
