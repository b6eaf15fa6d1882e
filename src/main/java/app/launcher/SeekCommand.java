package app.launcher;

/**
 * A playback info update that goes back to the player: the playback state it carries and the
 * source the update came from (1: the player's own seek, left unapplied because an ad plays).
 */
public final class SeekCommand {
    public PlaybackState playbackInfo;
    public int source;

    public SeekCommand(PlaybackState playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    public final void setSource(int source) {
        this.source = source;
    }
}
