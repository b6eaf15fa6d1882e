package app.launcher;

/** A playback item's state; OtherPlaybackError is the failed one. */
public abstract class ItemState2 {
}
