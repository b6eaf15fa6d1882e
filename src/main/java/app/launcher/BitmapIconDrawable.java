package app.launcher;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * An icon already drawn into a bitmap, scaled with filtering to the bounds it is given.
 */
public class BitmapIconDrawable extends BitmapDrawable {
    public BitmapIconDrawable(Bitmap bitmap) {
        super(null, bitmap);
        // Without resources the target density is 160 dpi: at the bitmap's own density it is not scaled.
        setTargetDensity(bitmap.getDensity());
        setFilterBitmap(true);
    }
}
