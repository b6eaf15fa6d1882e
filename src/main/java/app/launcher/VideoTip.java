package app.launcher;

/** A tip sheet that plays a short video: its title and message, the video's address and title. */
public final class VideoTip {
    public final int titleRes;
    public final int messageRes;
    public final String video;
    public final String videoTitle;

    public VideoTip(int titleRes, int messageRes, String video, String videoTitle) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.video = video;
        this.videoTitle = videoTitle;
    }
}
