package app.launcher;

/** The place that a location fix lies in. */
public interface PlaceInfo {
}
