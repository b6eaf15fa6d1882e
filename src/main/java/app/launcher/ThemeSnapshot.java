package app.launcher;

/** The theme as a tracker's source hands it out, at the moment a session starts. */
public interface ThemeSnapshot {
}
