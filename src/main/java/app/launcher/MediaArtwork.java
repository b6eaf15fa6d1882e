package app.launcher;

import android.content.Context;
import android.graphics.drawable.DrawableWrapper;

import androidx.core.content.ContextCompat;

import dralalio.launcher.R;

/** The media tile's artwork: a plain shape (res/drawable/media_artwork). */
public final class MediaArtwork extends DrawableWrapper {
    public MediaArtwork(Context context) {
        super(ContextCompat.getDrawable(context, R.drawable.media_artwork));
    }
}
