package app.launcher;

/** Lays out a track again once its animation has run. */
public interface TrackUpdater {
    void updateTrackLayout();
}
