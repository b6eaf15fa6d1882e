package app.launcher;

/**
 * Posted on the player's application handler when a seek is ignored because an ad is playing: it
 * hands the unchanged playback info (the SeekCommand, with its pending acknowledgement) back to the
 * player, which applies it on the application thread.
 */
public final class PlaybackInfoDelivery implements Runnable {
    public final ExoPlayerImpl player;
    public final SeekCommand update;

    public PlaybackInfoDelivery(ExoPlayerImpl player, SeekCommand update) {
        this.player = player;
        this.update = update;
    }

    @Override
    public final void run() {
        this.player.handlePlaybackInfo(this.update);
    }
}
