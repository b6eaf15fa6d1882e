package app.launcher;

import android.content.Context;

/** What a video player is built with: the captions consent, the context and the renderer index. */
public class VideoConfig {
    public final ConsentState configA;
    public final Context configB;
    public final ShortcutIndex configC;

    public VideoConfig(ConsentState configA, Context configB, ShortcutIndex configC) {
        this.configA = configA;
        this.configB = configB;
        this.configC = configC;
    }
}
