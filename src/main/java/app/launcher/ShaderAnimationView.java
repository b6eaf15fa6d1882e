/*
 * Fills the whole view with a runtime shader effect. The paint carries the shader, onLayout keeps
 * the shader's size in step with the view, and onDraw paints it only on hardware-accelerated
 * canvases. Attaching to a window obtains a renderer from the provider found for this view and
 * hands the view to it; detaching returns the view to that same renderer and forgets it.
 * configureShader loads colors, scaling, blend mode and a tiled noise texture into the shader. The
 * pause, resume and stop calls act on the optional animator field.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import dralalio.launcher.R;

public final class ShaderAnimationView extends View implements PausableView {
    public final RuntimeShaderWrapper shader;
    public final Paint paint;
    public ValueAnimator animator;
    public ShaderRenderer attachment;
    public ShaderConfig config;
    public static final ProShaderFactory Companion = new ProShaderFactory();

    public ShaderAnimationView(Context context) {
        super(context, null);
        this.shader = new RuntimeShaderWrapper();
        Paint paint = new Paint();
        paint.setShader(shader);
        this.paint = paint;
    }

    public final ShaderConfig getConfig() {
        ShaderConfig result = config;
        if (result != null) {
            return result;
        }
        return null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no provider found, attaching throws, so the view can only be attached where a
        // provider is found.
        RendererProvider attachment = RendererProviders.find(this);
        if (attachment != null) {
            ShaderRenderer renderer = attachment.createRenderer();
            renderer.attach(this);
            this.attachment = renderer;
            return;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ShaderRenderer attachment = this.attachment;
        if (attachment != null) {
            attachment.detach(this);
        }
        // Cleared so that a later attach creates a fresh renderer rather than reusing this one.
        this.attachment = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The shader is only drawn on hardware-accelerated canvases.
        if (!canvas.isHardwareAccelerated()) {
            return;
        }
        canvas.drawPaint(paint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Size in pixels comes from the layout bounds; for example, left 0 and right 1080 give a
        // width of 1080.
        shader.setSize(right - left, bottom - top);
        invalidate();
    }

    @Override
    public final void pauseAnimation() {
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.pause();
        }
    }

    @Override
    public final void resumeAnimation() {
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.resume();
        }
    }

    @Override
    public final void stopAnimation() {
        ValueAnimator animator = this.animator;
        if (animator != null) {
            // Listeners are removed and the field is cleared, so later pause and resume calls do
            // nothing.
            animator.removeAllUpdateListeners();
        }
        this.animator = null;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    public final void configureShader() {
        float density = getResources().getDisplayMetrics().density;
        Context context = getContext();
        // The pixelation scale grows with screen density; for example, density 2.75 gives 2.2 for
        // in_pixelate.
        float textScale = 0.8f * density;
        // Width and height are read as currently laid out, so calling this before layout records 0
        // for both in the config.
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        int highlightColor = ColorCompat.getColor(context, R.color.purchase_pro_shader_highlight);
        int backgroundColor = ColorCompat.getColor(context, R.color.purchase_pro_background);
        int sparkleColor = ColorCompat.getColor(context, R.color.purchase_pro_shader_sparkles);
        ShaderConfig config = new ShaderConfig(viewWidth, viewHeight, density, highlightColor, backgroundColor, sparkleColor);

        RuntimeShaderWrapper shader = this.shader;
        shader.setFloatUniform("in_gridNum", 0.4f);
        shader.setColorUniform("in_color", highlightColor);
        shader.setColorUniform("in_backgroundColor", backgroundColor);
        shader.setColorUniform("in_backgroundColor2", sparkleColor);
        setConfig(config);
        paint.setBlendMode(config.blendMode);
        // Animation time restarts at 0 each time the shader is configured.
        shader.setTime(0.0f);
        shader.setFloatUniform("in_pixelate", textScale);
        // The cast requires this resource to be a bitmap drawable; any other drawable type throws
        // ClassCastException.
        BitmapDrawable noiseDrawable = (BitmapDrawable) getContext().getDrawable(R.drawable.sparkle_noise_perlin_noise);
        Bitmap noiseBitmap = noiseDrawable.getBitmap();
        // REPEAT on both axes tiles the noise over the whole view, and linear filtering smooths it
        // when it is scaled.
        BitmapShader noiseShader = new BitmapShader(noiseBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        noiseShader.setFilterMode(BitmapShader.FILTER_MODE_LINEAR);
        shader.setInputShader("in_noise_bitmap", noiseShader);
        // Passes the noise texture's width and height in pixels alongside the texture.
        shader.setFloatUniform("in_noise_bitmap_size", (float) noiseBitmap.getWidth(), (float) noiseBitmap.getHeight());
    }

    public final void setConfig(ShaderConfig config) {
        this.config = config;
    }
}
