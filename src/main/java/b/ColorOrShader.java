package b;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

import androidx.core.content.res.ComplexColorCompat;

/** A fill given as a gradient shader, a color state list or a plain color. */
public final class ColorOrShader {
    public final Shader shader;
    public final ColorStateList colors;
    public int color;

    public ColorOrShader(Shader shader, ColorStateList colors, int color) {
        this.shader = shader;
        this.colors = colors;
        this.color = color;
    }

    /** Reads a gradient or a color state list from its resource. */
    public static ColorOrShader inflate(Resources resources, int id, Resources.Theme theme) throws Exception {
        ComplexColorCompat parsed = ComplexColorCompat.inflate(resources, id, theme);
        Shader shader = parsed.getShader();
        return new ColorOrShader(shader, shader == null ? resources.getColorStateList(id, theme) : null, parsed.getColor());
    }
}
