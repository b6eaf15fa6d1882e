package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.launcher.RoundedOutlineProvider;

/** An image view clipped to a circle whose diameter is the smaller of its two radii. */
public class RoundedImageView extends ImageView {
    public float radiusX;
    public float radiusY;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new RoundedOutlineProvider(this));
        setClipToOutline(true);
    }

    public void setRadius(float radiusX, float radiusY) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        invalidateOutline();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (radiusX == 0f && radiusY == 0f) {
            radiusX = w;
            radiusY = h;
        }
        invalidateOutline();
    }
}
