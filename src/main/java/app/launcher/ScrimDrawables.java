package app.launcher;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

/** Scrims that fade a colour out from one edge with a cubic falloff, so the fade shows no band. */
public final class ScrimDrawables {
    private ScrimDrawables() {
    }

    /** A scrim whose colour is strongest at the edge named by gravity (e.g. Gravity.TOP). */
    public static Drawable gradient(int baseColor, int gravity) {
        int stops = 8;
        final int[] colors = new int[stops];
        int alpha = Color.alpha(baseColor);
        for (int i = 0; i < stops; i++) {
            float x = i / (stops - 1f);
            colors[i] = (baseColor & 0xFFFFFF) | ((int) (alpha * x * x * x) << 24);
        }
        final float x0, x1, y0, y1;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT: x0 = 1; x1 = 0; break;
            case Gravity.RIGHT: x0 = 0; x1 = 1; break;
            default: x0 = 0; x1 = 0; break;
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP: y0 = 1; y1 = 0; break;
            case Gravity.BOTTOM: y0 = 0; y1 = 1; break;
            default: y0 = 0; y1 = 0; break;
        }
        PaintDrawable drawable = new PaintDrawable();
        drawable.setShape(new RectShape());
        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return new LinearGradient(width * x0, height * y0, width * x1, height * y1, colors, null, Shader.TileMode.CLAMP);
            }
        });
        return drawable;
    }
}
