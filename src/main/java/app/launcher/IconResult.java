package app.launcher;

import android.graphics.Bitmap;

/** A loaded icon's bitmap; a fallback has none, only the colour to draw in its place. */
public class IconResult {
    public final Bitmap bitmap;
    public final int fallbackColor;

    public IconResult(Bitmap bitmap) {
        this(bitmap, 0);
    }

    private IconResult(Bitmap bitmap, int fallbackColor) {
        this.bitmap = bitmap;
        this.fallbackColor = fallbackColor;
    }

    public static final class Loaded extends IconResult {
        public Loaded(Bitmap bitmap) {
            super(bitmap);
        }
    }

    public static final class Fallback extends IconResult {
        public Fallback(int color) {
            super(null, color);
        }
    }

    /** For a shared theme's icon pack: the pack to use, its icon size in percent and the shape. */
    public Object packSource;
    public int sizePercent;
    public Object shape;

    public IconResult(Object packSource, int sizePercent, Object shape) {
        this(null, 0);
        this.packSource = packSource;
        this.sizePercent = sizePercent;
        this.shape = shape;
    }

    /** What shows this icon (the view or item it was rendered for); null until set. */
    public Object source;

    public void setSource(Object source) {
        this.source = source;
    }
}
