package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A picture (a contact's photo) clipped to an outline: the given path, or with none a circle over
 * the bounds. centerCrop draws the picture over the whole bounds at its own aspect ratio, cropped;
 * otherwise it is stretched to the bounds. defaults is the callers' defaults mask.
 */
public class ClippedIconDrawable extends Drawable {
    public final Drawable source;
    public final Path clip;
    public final boolean centerCrop;
    private final Path outline = new Path();

    public ClippedIconDrawable(Drawable source, Path clip, boolean centerCrop, int defaults) {
        this.source = source;
        this.clip = clip;
        this.centerCrop = centerCrop;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Path path = clip;
        if (path == null) {
            outline.reset();
            outline.addOval(b.left, b.top, b.right, b.bottom, Path.Direction.CW);
            path = outline;
        }
        int save = canvas.save();
        canvas.clipPath(path);
        int w = source.getIntrinsicWidth();
        int h = source.getIntrinsicHeight();
        if (centerCrop && w > 0 && h > 0) {
            float scale = Math.max(b.width() / (float) w, b.height() / (float) h);
            int sw = Math.round(w * scale);
            int sh = Math.round(h * scale);
            int left = b.left + (b.width() - sw) / 2;
            int top = b.top + (b.height() - sh) / 2;
            source.setBounds(left, top, left + sw, top + sh);
        } else {
            source.setBounds(b);
        }
        source.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        source.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        source.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
