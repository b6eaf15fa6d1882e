package app.launcher;

/** How a sheet tile's action is toned: plain, or as the positive choice. */
public enum TileEmphasis {
    NEUTRAL,
    POSITIVE
}
