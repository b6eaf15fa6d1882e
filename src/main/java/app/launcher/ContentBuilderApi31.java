package app.launcher;

import android.content.ClipData;

/** The content builder given its clip and source at once; the compat builder uses the platform's on API 31+. */
public final class ContentBuilderApi31 extends ContentBuilderBase {
    public ContentBuilderApi31(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
