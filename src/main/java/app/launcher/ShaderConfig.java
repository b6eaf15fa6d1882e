package app.launcher;

import android.graphics.BlendMode;

/** The sizes and colours a sparkle shader was set up with, and how it blends over the view. */
public final class ShaderConfig {
    public final float width;
    public final float height;
    public final float density;
    public final int highlightColor;
    public final int backgroundColor;
    public final int sparkleColor;
    public final BlendMode blendMode = BlendMode.SRC_OVER;

    public ShaderConfig(float width, float height, float density, int highlightColor, int backgroundColor, int sparkleColor) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.highlightColor = highlightColor;
        this.backgroundColor = backgroundColor;
        this.sparkleColor = sparkleColor;
    }
}
