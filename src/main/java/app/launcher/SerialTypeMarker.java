package app.launcher;

/** The font manager as the container hands it out; users cast it to the manager they need. */
public interface SerialTypeMarker {
}
