/*
 * Draws an icon made of layered child drawables, cut to a shape: each layer is rendered into an
 * offscreen bitmap, and that bitmap is painted through the shape's path with a BitmapShader. When
 * the bounds change, updateLayerBounds sizes the layers around the center and updateMask resizes
 * the bitmap and drops the shader. Any invalidation also drops the shader, so the next draw
 * repaints the layers and rebuilds it. Child invalidations that arrive during a bounds update are
 * merged into one. Most other Drawable calls are forwarded to every non-null layer in the shared
 * state.
 */
package app.launcher;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import kotlin.text.StringsKt;
import dralalio.launcher.icon.IconShape;

public final class MaskedIconDrawable extends Drawable implements Drawable.Callback, MaskProvider, IconLayerHost {
    /**
     * Scratch rectangle reused for each layer's bounds, so laying out the layers allocates no Rect
     * per layer.
     */
    public final Rect tempRect;
    /**
     * Ratio of the visible bounds to a layer's size; updateLayerBounds divides by it to enlarge
     * the layers, and getIntrinsicWidth and getIntrinsicHeight multiply by it to shrink them.
     */
    public final float scale;
    /**
     * Offscreen ARGB_8888 image holding the composited layers; it is null until updateMask runs
     * with non-empty bounds, and until then draw paints nothing.
     */
    public Bitmap maskBitmap;
    /**
     * Cached shader over maskBitmap; null means the layers must be rendered again on the next
     * draw.
     */
    public BitmapShader shader;
    public final Canvas maskCanvas;
    public final Paint maskPaint;
    public Rect hotspotBounds;
    /**
     * Set once mutate has copied the state, so later mutate calls return at once without copying
     * again.
     */
    public boolean mutated;
    public final MaskPath maskPath;
    /**
     * True while updateLayerBounds runs; invalidateDrawable then only sets invalidatePending.
     */
    public boolean updatingBounds;
    /**
     * Records that a child asked to redraw during a bounds update, so that one invalidateSelf is
     * sent when the update ends.
     */
    public boolean invalidatePending;
    public LayerState state;

    public static final IconDrawableCompanion Companion = new IconDrawableCompanion();

    /**
     * Anti-aliasing smooths the edge of the shape path, and bitmap filtering smooths the bitmap as
     * the shader samples it.
     */
    public static final int MASK_PAINT_FLAGS = Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG
            | Paint.FILTER_BITMAP_FLAG;
    /**
     * A null state is passed on to LayerState, which builds the layer slots. Worked example for
     * the scale: inset 0.25 gives 1 / (1 + 0.5) = 0.667, and inset 0 gives 1.0, so the layers then
     * match the bounds exactly.
     */
    public MaskedIconDrawable(LayerState state, Resources r, float inset, IconShape shape) {
        this.maskPath = new MaskPath(shape.pathData);
        this.state = new LayerState(state, this, r);
        this.tempRect = new Rect();
        this.maskCanvas = new Canvas();
        this.maskPaint = new Paint(MASK_PAINT_FLAGS);
        // Layers extend past the bounds by the inset on every side.
        this.scale = 1.0F / (1 + 2 * inset);
    }

    /**
     * Themed icons get inset 0.25 and unthemed ones get 0. A null background or foreground leaves
     * its slot empty, and every loop below skips empty slots.
     */
    public MaskedIconDrawable(Drawable background, Drawable foreground, boolean themed, IconShape shape) {
        this(null, null, themed ? 0.25F : 0.0F, shape);

        if (background != null) {
            int index = 0;

            // The background always goes in slot 0 and the foreground in slot 1, so the background
            // is drawn first, under the foreground.
            LayerHolder l = new LayerHolder(this.state.baseConfig, 3);
            l.drawable = background;

            this.state.layers[index] = l;
            // Registering as the callback routes the child's invalidate and schedule requests
            // through invalidateDrawable, scheduleDrawable and unscheduleDrawable of this
            // drawable.
            background.setCallback(this);

            // Merging the child's configuration flags lets getChangingConfigurations report what
            // the whole icon depends on.
            this.state.childrenChangingConfigurations |= background.getChangingConfigurations();
        }

        if (foreground != null) {
            int index = 1;

            LayerHolder l = new LayerHolder(this.state.baseConfig, 3);
            l.drawable = foreground;

            this.state.layers[index] = l;
            foreground.setCallback(this);

            this.state.childrenChangingConfigurations |= foreground.getChangingConfigurations();
        }
    }

    // When bit 2 of the mask is set the foreground argument is ignored.
    public MaskedIconDrawable(Drawable background, Drawable foreground, boolean themed, int mask) {
        // Uses the default shape from the IconShape companion.
        this(background, (mask & 2) != 0 ? null : foreground, themed, IconShape.Companion.getDefault());
    }

    public MaskedIconDrawable(LayerState state, Resources r) {
        // The inset is fixed at 0.25, so scale is about 0.667 and each layer is laid out at 1.5
        // times the bounds.
        this(state, r, 0.25F, IconShape.Companion.getDefault());
    }

    @Override
    public boolean isMaskable() {
        return true;
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public boolean isStateful() {
        return false;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Changing a child's bounds can make the child invalidate itself. During a bounds update
        // that request is held back and sent once, in the finally block of updateLayerBounds.
        if (this.updatingBounds) {
            this.invalidatePending = true;
            return;
        }
        invalidateSelf();
    }

    @Override
    public boolean onStateChange(int[] state) {
        Drawable drawable;
        boolean changed = false;
        for (LayerHolder l : this.state.layers) {
            if (l != null) {
                drawable = (Drawable) l.drawable;
            } else {
                drawable = null;
            }
            if (drawable != null && drawable.isStateful() && drawable.setState(state)) {
                changed = true;
            }
        }
        if (changed) {
            // Laying the layers out again also runs updateMask, which drops the shader, so the
            // changed layer is repainted on the next draw.
            updateLayerBounds(getBounds());
        }
        return changed;
    }

    @Override
    public boolean onLevelChange(int level) {
        Drawable drawable;
        boolean changed = false;
        for (LayerHolder l : this.state.layers) {
            if (l != null) {
                drawable = (Drawable) l.drawable;
            } else {
                drawable = null;
            }
            if (drawable != null && drawable.setLevel(level)) {
                changed = true;
            }
        }
        if (changed) {
            updateLayerBounds(getBounds());
        }
        return changed;
    }

    @Override
    public void setHotspot(float x, float y) {
        Drawable drawable;
        for (LayerHolder l : this.state.layers) {
            if (l != null) {
                drawable = (Drawable) l.drawable;
            } else {
                drawable = null;
            }

            if (drawable != null) {
                drawable.setHotspot(x, y);
            }
        }
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        Drawable drawable;
        Rect rect;
        for (LayerHolder l : this.state.layers) {
            if (l != null) {
                drawable = (Drawable) l.drawable;
            } else {
                drawable = null;
            }
            if (drawable != null) {
                drawable.setHotspotBounds(left, top, right, bottom);
            }
        }

        // A private copy of the hotspot bounds is kept, reusing the same Rect after the first
        // call, so getHotspotBounds can report it.
        if (this.hotspotBounds == null) {
            this.hotspotBounds = new Rect(left, top, right, bottom);
            return;
        }
        rect = this.hotspotBounds;
        rect.set(left, top, right, bottom);
    }

    @Override
    public void getHotspotBounds(Rect outRect) {
        Rect rect = this.hotspotBounds;
        if (rect != null) {
            outRect.set(rect);
            return;
        }
        // Before any setHotspotBounds call, the base Drawable's answer is returned.
        super.getHotspotBounds(outRect);
    }

    @Override
    public void jumpToCurrentState() {
        Drawable drawable;
        for (LayerHolder l : this.state.layers) {
            if (l == null) {
                drawable = null;
                continue;
            } else {
                drawable = (Drawable) l.drawable;
            }
            if( drawable != null) {
                drawable.jumpToCurrentState();
            }
        }
    }

    @Override
    public Drawable mutate() {
        Drawable drawable;
        // Runs only the first time. It gives this drawable its own copy of the state, then mutates
        // each child, so that tint or filter changes no longer reach other drawables that share
        // the state.
        if (!this.mutated && super.mutate() == this) {
            this.state = new LayerState(this.state, this, null);

            for (LayerHolder l : this.state.layers) {
                if (l == null) {
                    drawable = null;
                } else {
                    drawable = (Drawable) l.drawable;
                }

                if (drawable != null) {
                    drawable.mutate();
                }
            }

            this.mutated = true;
        }
        return this;
    }

    @Override
    public void setTintList(ColorStateList tint) {
        Drawable drawable;
        for (LayerHolder l : this.state.layers) {
            if (l == null) {
                drawable = null;
                continue;
            } else {
                drawable = (Drawable) l.drawable;
            }
            if( drawable != null) {
                drawable.setTintList(tint);
            }
        }
    }

    @Override
    public void setTintBlendMode(BlendMode blendMode) {
        Drawable drawable;
        for (LayerHolder l : this.state.layers) {
            if (l == null) {
                drawable = null;
            } else {
                drawable = (Drawable) l.drawable;
            }
            if (drawable != null) {
                drawable.setTintBlendMode(blendMode);
            }
        }

    }

    @Override
    public boolean canApplyTheme() {
        return this.state.canApplyTheme() || super.canApplyTheme();
    }

    /**
     * Callers must not invoke applyTheme, setAutoMirrored, isAutoMirrored, hasFocusStateSpecified,
     * getOutline or inflate: each of them throws UnsupportedOperationException.
     */
    @Override
    public void applyTheme(Resources.Theme t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isAutoMirrored() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isProjected() {
        Drawable drawable;

        if (super.isProjected()) {
            return true;
        } else {
            for (LayerHolder l : this.state.layers) {
                if (l == null) {
                    drawable = null;
                } else {
                    drawable = (Drawable) l.drawable;
                }
                if (drawable != null && drawable.isProjected()) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        Drawable drawable;
        // If any layer cannot supply a constant state, null is returned, since the icon could not
        // be rebuilt from its state.
        for (LayerHolder l : this.state.layers) {
            drawable = l != null ? (Drawable) l.drawable : null;
            if (drawable != null && drawable.getConstantState() == null) {
                return null;
            }
        }

        // The current configuration flags are stored on the state before it is returned, so
        // drawables built from it later carry the same flags.
        this.state.changingConfigurations = getChangingConfigurations();
        return this.state;
    }

    public void updateLayerBounds(Rect bounds) {
        // Empty bounds are ignored, so the layers and the mask keep their last size.
        if (!bounds.isEmpty()) {
            try {
                this.updatingBounds = true;
                float outset = this.scale;
                float cX = bounds.exactCenterX();
                float cY = bounds.exactCenterY();
                for (LayerHolder l : this.state.layers) {
                    Drawable dr = l != null ? (Drawable) l.drawable : null;
                    if (dr != null) {
                        // Half-extent of the enlarged layer. Worked example: bounds 100 wide with
                        // scale 0.667 give 100 / 1.333 = 75, so the layer spans center ± 75, which
                        // is 150 px and reaches 25 px past each side; with scale 1 it is exactly ±
                        // 50.
                        float width = bounds.width() / (2 * outset);
                        float height = bounds.height() / (2 * outset);
                        // The int casts truncate toward zero, so odd sizes can lose up to one
                        // pixel on an edge.
                        this.tempRect.set(
                                (int) (cX - width),
                                (int) (cY - height),
                                (int) (cX + width),
                                (int) (cY + height)
                        );
                        dr.setBounds(this.tempRect);
                    }
                }

                // The mask is resized in the same pass, so the bitmap always matches the bounds
                // the layers were laid out for.
                updateMask(bounds);

            } finally {
                // This block runs even if a child throws, so updatingBounds never stays true and
                // invalidations are not blocked for good.
                this.updatingBounds = false;
                if (this.invalidatePending) {
                    this.invalidatePending = false;
                    invalidateSelf();
                }
            }
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        if (bounds.isEmpty()) {
            return;
        }
        updateLayerBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        // Starts at -1, so with no layers the result is -1 times scale. The cast truncates it:
        // with scale 1 it gives -1, with scale 0.667 it gives 0.
        int width = -1;
        for (LayerHolder l : this.state.layers) {
            Drawable dr = l != null ? (Drawable) l.drawable : null;
            if (dr != null) {
                int drW = dr.getIntrinsicWidth();
                if (drW > width) {
                    width = drW;
                }
            }
        }
        // Worked example: the largest child is 150 wide and scale is 0.667, so 150 × 0.667 gives
        // 100.
        return (int)(((float)width) * this.scale);
    }

    @Override
    public int getIntrinsicHeight() {
        int height = -1;
        for (LayerHolder l : this.state.layers) {
            Drawable dr = l != null ? (Drawable) l.drawable : null;
            if (dr != null) {
                int drW = dr.getIntrinsicHeight();
                if (drW > height) {
                    height = drW;
                }
            }
        }
        return (int)(((float)height) * this.scale);
    }

    @Override
    public void setDither(boolean dither) {
        Drawable drawable;
        for (LayerHolder l : this.state.layers) {
            if (l == null) {
                drawable = null;
            } else {
                drawable = (Drawable) l.drawable;
            }
            if (drawable != null) {
                drawable.setDither(dither);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha goes only to the paint used for the final path, so it fades the composited icon as
        // a whole; the child layers keep their own alpha.
        this.maskPaint.setAlpha(alpha);
    }

    @Override
    public int getAlpha() {
        return this.maskPaint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        Drawable drawable;
        for (LayerHolder l : this.state.layers) {
            if (l == null) {
                drawable = null;
            } else {
                drawable = (Drawable) l.drawable;
            }
            if (drawable != null) {
                drawable.setColorFilter(cf);
            }
        }
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the area outside the shape path is never painted.
        return -3;
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | this.state.getChangingConfigurations();
    }

    @Override
    public boolean hasFocusStateSpecified() {
        this.state.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasLayerMask() {
        return true;
    }

    @Override
    public void getOutline(Outline outline) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Region getTransparentRegion() {
        Rect bounds = getBounds();
        MaskPath mask = this.maskPath;
        Path inversePath = mask.inversePath;

        Region region = mask.region;
        // The region is built only while it is empty, then kept and returned on later calls. The
        // first toggle turns the path into the area outside the shape, the region is clipped to
        // the bounds, and the second toggle restores the path's fill type so draw still fills the
        // inside.
        if (region.isEmpty()) {
            inversePath.toggleInverseFillType();
            region.set(bounds);
            region.setPath(inversePath, region);
            inversePath.toggleInverseFillType();
        }
        return region;
    }

    public void updateMask(Rect bounds) {
        this.maskPath.update(bounds);
        Bitmap bitmap = this.maskBitmap;
        // A new bitmap is made only when the size changes; otherwise the old one is reused, and
        // draw fills it with opaque black before drawing the layers on it.
        if (bitmap == null || bitmap.getWidth() != bounds.width() || this.maskBitmap.getHeight() != bounds.height()) {
            this.maskBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        }

        // Clearing the shader here and on the paint makes the next draw render the layers into the
        // bitmap again.
        this.maskPaint.setShader(null);
        this.shader = null;
    }

    @Override
    public void invalidateSelf() {
        // Any redraw request drops the cached shader. That includes child invalidations, through
        // invalidateDrawable.
        this.shader = null;
        super.invalidateSelf();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The result reports only this drawable's own visibility change; changes in the children
        // are not counted.
        boolean changed = super.setVisible(visible, restart);
        Drawable drawable;
        for (LayerHolder l : this.state.layers) {
            if (l == null) {
                drawable = null;
            } else {
                drawable = (Drawable) l.drawable;
            }
            if (drawable != null) {
                drawable.setVisible(visible, restart);
            }
        }
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable drawable;
        Bitmap bitmap = this.maskBitmap;
        if (bitmap == null) {
            return;
        }
        if (this.shader == null) {
            Canvas maskCanvas = this.maskCanvas;
            maskCanvas.setBitmap(bitmap);

            // -16777216 is opaque black (0xFF000000). It wipes the previous frame from the reused
            // bitmap before the layers are drawn in slot order.
            maskCanvas.drawColor(-16777216);
            for (LayerHolder l : this.state.layers) {
                // When this flag is set, layers are drawn with no exception handling.
                if (FeatureFlags.drawGuardDisabled) {
                    if (l != null) {
                        drawable = (Drawable) l.drawable;
                    } else {
                        drawable = null;
                    }
                    if (drawable != null) {
                        drawable.draw(maskCanvas);
                    }
                } else {
                    try {
                        if (l != null) {
                            drawable = (Drawable) l.drawable;
                        } else {
                            drawable = null;
                        }
                        if (drawable != null) {
                            drawable.draw(maskCanvas);
                        }
                    } catch (IllegalArgumentException e) {
                        // Only failures mentioning "multiple of 45" are logged and skipped.
                        String message = e.getMessage();
                        // Any other IllegalArgumentException, or one with a null message, is
                        // rethrown. A failure that is skipped leaves that layer out, and the loop
                        // still draws the later layers.
                        if (message == null || !StringsKt.contains(message, "multiple of 45", false)) {
                            throw e;
                        }
                        DimenCompat.logError(e);
                    }
                }
            }
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            // CLAMP repeats the edge pixels of the bitmap for any part of the path that reaches
            // past it.
            BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
            this.shader = bitmapShader;
            this.maskPaint.setShader(bitmapShader);
        }
        Rect bounds = getBounds();
        // The canvas is moved to the top-left corner of the bounds so the bitmap and path line up
        // with the icon's position, then moved back so the caller's canvas state is left as it
        // was.
        canvas.translate(bounds.left, bounds.top);
        canvas.drawPath(this.maskPath.path, this.maskPaint);
        canvas.translate(-bounds.left, -bounds.top);
    }
}
