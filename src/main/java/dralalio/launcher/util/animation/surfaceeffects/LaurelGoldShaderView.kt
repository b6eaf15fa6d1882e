/*
 * Draws one shader over the whole view and keeps that shader's inputs in step with the view's size
 * and attachment. The companion's updateShader builds two bitmaps on the IO dispatcher, wraps each
 * in a clamped, linearly filtered BitmapShader, and binds them, their sizes and two theme colors
 * as named inputs on the view's ReflectionShader before invalidating. Layout passes push the
 * current width and height into that same shader. Attaching registers the view with a
 * ShaderRenderer from its lifecycle owner, and detaching unregisters it.
 */
package dralalio.launcher.util.animation.surfaceeffects

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.launcher.ColorCompat
import app.launcher.ReflectionShader
import app.launcher.ShaderAnimatable
import app.launcher.ShaderRenderer
import app.launcher.ViewTreeOwners
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaurelGoldShaderView(context: Context, attrs: AttributeSet) : View(context, attrs), ShaderAnimatable {

    private var shaderRenderer: ShaderRenderer? = null

    private val reflectionShader = ReflectionShader()

    private var animator: ValueAnimator? = null

    // Create a Paint instance
    private val paint: Paint = Paint().apply {
        shader = reflectionShader
    }

    companion object {
        suspend fun updateShader(view: LaurelGoldShaderView) {
            // Width is read once, before switching dispatchers, so both bitmaps are built for the
            // same width.
            val width = view.width
            val backgroundBitmap = withContext(Dispatchers.IO) {
                createReflectionLaurel(width, isReflection = false)
            }
            val reflectionBitmap = withContext(Dispatchers.IO) {
                createReflectionLaurel(width, isReflection = true)
            }

            val backgroundBitmapShader =
                BitmapShader(backgroundBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                    setFilterMode(BitmapShader.FILTER_MODE_LINEAR)
                }

            val reflectionBitmapShader =
                BitmapShader(reflectionBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                    setFilterMode(BitmapShader.FILTER_MODE_LINEAR)
                }

            // This is the instance the paint draws with, so setting inputs here changes what
            // onDraw renders.
            val shader = view.reflectionShader

            shader.setInputShader("in_bitmap", backgroundBitmapShader)
            shader.setFloatUniform(
                "in_bitmap_size",
                backgroundBitmap.width.toFloat(),
                backgroundBitmap.height.toFloat()
            )
            shader.setInputShader("in_bitmap_reflection", reflectionBitmapShader)
            shader.setFloatUniform(
                "in_bitmap_reflection_size",
                reflectionBitmap.width.toFloat(),
                reflectionBitmap.height.toFloat()
            )
            shader.setColorUniform(
                "in_backgroundColor",
                ColorCompat.getColor(view.context, R.color.purchase_pro_laurel_dark)
            )
            shader.setColorUniform(
                "in_backgroundColor2",
                ColorCompat.getColor(view.context, R.color.purchase_pro_laurel_light)
            )

            // Requests a redraw so the new inputs are used.
            view.invalidate()
        }
    }

    init {
        // Before a finished layout, only the size is tracked on each layout change. Otherwise
        // updateShader runs in the owner's lifecycleScope, which is cancelled when that lifecycle
        // is destroyed.
        if (!isLaidOut || isLayoutRequested)
            addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
                reflectionShader.setSize(right - left, bottom - top)
                invalidate()
            }
        else {
            val lifecycleOwner = requireNotNull(ViewTreeOwners.requireLifecycleOwner(this))
            lifecycleOwner.lifecycleScope.launch { updateShader(this@LaurelGoldShaderView) }
        }
    }

    override fun start() {
    }

    override fun stop() {
    }

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    /**
     * Drops the update listeners and the reference, so pause and resume become no-ops afterwards.
     */
    override fun release() {
        val localAnimator = animator
        if (localAnimator != null) {
            localAnimator.removeAllUpdateListeners()
        }
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The renderer is kept so that detaching unregisters the same instance it registered with.
        val owner = requireNotNull(ViewTreeOwners.requireLifecycleOwner(this))
        val localShaderRenderer = owner.shaderRenderer()
        localShaderRenderer.attach(this)
        shaderRenderer = localShaderRenderer
        animator?.resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shaderRenderer?.detach(this)
        animator?.pause()
        // re-populated when attached again
        shaderRenderer = null
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn on software canvases, so the view stays blank there.
        if (!canvas.isHardwareAccelerated) {
            return
        }
        // Draw shader over the full canvas
        canvas.drawPaint(paint)
    }

    /**
     * Size follows each layout pass; for example, left 10 and right 310 give a width of 300.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val width = right - left
        val height = bottom - top

        reflectionShader.setSize(width, height)

        invalidate();
    }
}
