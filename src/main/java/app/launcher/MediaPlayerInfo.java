package app.launcher;

import android.media.session.MediaController;
import android.media.session.MediaSession;

/** A media player the notification listener sees: its controller, its session and its playback state. */
public final class MediaPlayerInfo {
    public final MediaController controller;
    public final MediaSession.Token id;
    public final int state;

    public MediaPlayerInfo(MediaController controller, int state) {
        this.controller = controller;
        this.id = controller.getSessionToken();
        this.state = state;
    }
}
