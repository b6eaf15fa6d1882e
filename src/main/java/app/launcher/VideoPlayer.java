package app.launcher;

/** What plays a tip's video in a sheet: the player configuration the video sheet is bound with. */
public final class VideoPlayer {
    public final VideoConfig config;

    public VideoPlayer(VideoConfig config) {
        this.config = config;
    }
}
