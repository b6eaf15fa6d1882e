package app.launcher;

/** The music controls of the at-a-glance card. */
public class MusicControlsManager {
}
