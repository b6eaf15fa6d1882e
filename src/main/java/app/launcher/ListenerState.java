package app.launcher;

/** What the notification listener knows of media playback: the player that is active, if any. */
public final class ListenerState {
    public MediaPlayerInfo activePlayer;
}
