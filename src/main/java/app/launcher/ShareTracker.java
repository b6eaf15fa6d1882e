package app.launcher;

/** Counts the themes the user shared and imported in this session. */
public final class ShareTracker {
    public int shared;
    public int imported;
}
