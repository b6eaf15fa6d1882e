package app.launcher;

/** A changelog entry that comes with a video; the video is offered from its dialog. */
public abstract class VideoEntry extends ChangelogEntry {
    public final String videoUrl;

    public VideoEntry(int version, int title, int icon, int description, int tipMessage, int buttonText, boolean showsTip, String link, String videoUrl) {
        super(version, title, icon, description, tipMessage, buttonText, showsTip, link);
        this.videoUrl = videoUrl;
    }
}
