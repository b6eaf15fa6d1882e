package app.launcher;

import android.graphics.RuntimeShader;

/** Sparkles over a two-colour background, their brightness picked from a tiled noise texture. */
public final class RuntimeShaderWrapper extends RuntimeShader {
    private static final String SOURCE = "uniform shader in_noise_bitmap;\n"
            + "uniform float2 in_noise_bitmap_size;\n"
            + "uniform float2 in_size;\n"
            + "uniform float in_time;\n"
            + "uniform float in_gridNum;\n"
            + "uniform float in_pixelate;\n"
            + "layout(color) uniform half4 in_color;\n"
            + "layout(color) uniform half4 in_backgroundColor;\n"
            + "layout(color) uniform half4 in_backgroundColor2;\n"
            + "half4 main(float2 p) {\n"
            + "  float2 cell = floor(p / max(in_pixelate, 1.0)) * max(in_pixelate, 1.0);\n"
            + "  half4 bg = mix(in_backgroundColor, in_backgroundColor2, half(p.y / max(in_size.y, 1.0)));\n"
            + "  float n = in_noise_bitmap.eval(mod(cell * in_gridNum + in_time * 20.0, in_noise_bitmap_size)).r;\n"
            + "  float s = smoothstep(0.8, 1.0, n) * (0.5 + 0.5 * sin(in_time * 6.2832 + n * 40.0));\n"
            + "  return mix(bg, in_color, half(s));\n"
            + "}\n";

    public RuntimeShaderWrapper() {
        super(SOURCE);
    }

    public void setSize(float width, float height) {
        setFloatUniform("in_size", width, height);
    }

    public void setTime(float time) {
        setFloatUniform("in_time", time);
    }
}
