package app.launcher

import android.graphics.RuntimeShader

/**
 * Draws a laurel bitmap over a two-colour gradient, with its reflection bitmap brightening the
 * laurel along a diagonal band.
 */
class ReflectionShader : RuntimeShader(SOURCE) {
    fun setSize(width: Int, height: Int) {
        setFloatUniform("in_size", width.toFloat(), height.toFloat())
    }

    private companion object {
        const val SOURCE = """
uniform shader in_bitmap;
uniform float2 in_bitmap_size;
uniform shader in_bitmap_reflection;
uniform float2 in_bitmap_reflection_size;
uniform float2 in_size;
layout(color) uniform half4 in_backgroundColor;
layout(color) uniform half4 in_backgroundColor2;
half4 main(float2 p) {
  float2 size = max(in_size, float2(1.0));
  half4 bg = mix(in_backgroundColor, in_backgroundColor2, half(p.y / size.y));
  half4 laurel = in_bitmap.eval(p * in_bitmap_size / size);
  half4 shine = in_bitmap_reflection.eval(p * in_bitmap_reflection_size / size);
  float band = 1.0 - smoothstep(0.0, 0.25, abs((p.x + p.y) / (size.x + size.y) - 0.5));
  half4 color = mix(bg, laurel, laurel.a);
  return color + shine * half(band);
}
"""
    }
}
