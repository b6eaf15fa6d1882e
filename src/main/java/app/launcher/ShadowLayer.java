package app.launcher;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import dralalio.launcher.icon.IconShape;

/** A legacy icon on a plate cut to the icon shape, as the adaptive icons around it are. */
public final class ShadowLayer extends ScaledIconDrawable implements ShapedDrawable {
    public final IconShape shape;
    private final MaskPath mask;

    public ShadowLayer(Drawable icon, ColorPair colors, float scale, IconShape shape) {
        super(icon, colors, scale);
        this.shape = shape;
        this.mask = shape == null ? null : new MaskPath(shape.pathData);
    }

    @Override
    protected void drawPlate(Canvas canvas, Rect bounds) {
        if (this.mask == null) {
            super.drawPlate(canvas, bounds);
            return;
        }
        this.mask.update(bounds);
        canvas.drawPath(this.mask.inversePath, this.platePaint);
    }
}
