/*
 * Shows a wallpaper bitmap in a rounded crop frame over a dimmed full-view backdrop, lets the user
 * pan and pinch-zoom it, and cuts out the framed part. The pan (offset) and zoom (scale) are the
 * shared state: applyScale, touch handling and restored state change them, and updateShaderMatrix
 * turns them into one matrix. That matrix places the BitmapShader, is given to the backdrop
 * renderer and is inverted by cropBitmap. Within this class only setCropTarget sets the frame
 * bounds, so nothing is drawn or cropped before it runs, and setBitmap must supply a bitmap with a
 * 1px transparent border.
 */
package dralalio.launcher.theming.editor;

import androidx.core.view.ViewCompat;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.AppFlags;
import app.launcher.OverScrollController;
import app.launcher.ChipGroupHolder;
import app.launcher.ColorCompat;
import app.launcher.CompanionHolder;
import common.ContextWallpaperRenderer;
import app.launcher.CropPanState;
import app.launcher.CropRunnable;
import app.launcher.DimenCompat;
import app.launcher.EdgeState;
import app.launcher.FallbackRenderer;
import app.launcher.FloatConverter;
import app.launcher.InsetsPreset;
import app.launcher.InteractionListener;
import common.OverscrollUtils;
import common.RangeUtils;
import app.launcher.SavedState;
import app.launcher.ScaleListener;
import common.ViewAnimatorCache;
import common.ViewFader;
import app.launcher.ViewFloatProperty;
import app.launcher.ViewGestureListener;
import app.launcher.WallpaperRenderer;

import dralalio.launcher.R;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class WallpaperCropView extends View {
    public static final CompanionHolder Companion = new CompanionHolder();
    public static final FloatConverter floatConverter = new FloatConverter();
    public static final ViewFloatProperty OFFSET_X_PROPERTY = new ViewFloatProperty(3);
    public static final ViewFloatProperty OFFSET_Y_PROPERTY = new ViewFloatProperty(4);
    /**
     * Null until setBitmap gets a bitmap; while null, touches are consumed without panning or
     * zooming and no shader matrix is built.
     */
    public Bitmap wallpaper;
    public float cornerRadius;
    public float backdropOverlayAlpha;
    public InteractionListener interactionListener;
    /**
     * Guards the listener so that each start and each end of an interaction is reported once,
     * however often begin or end is called.
     */
    public boolean interacting;
    public int backdropOverlayColor;
    public int wallpaperBaseColor;
    /**
     * Set on each ACTION_DOWN and kept for the rest of that gesture, so its later moves and the up
     * are also ignored.
     */
    public boolean touchOutside;
    public boolean shouldDrawBackdrop = true;
    public final WallpaperRenderer wallpaperRenderer;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;
    public final Paint borderPaint;
    /**
     * The one bitmap-to-view transform, read by the shader, the backdrop renderer and cropBitmap.
     */
    public final Matrix matrix;
    public final RectF viewBounds;
    /**
     * The user's pan in view pixels, subtracted from the matrix translation, so a positive x shows
     * content further right.
     */
    public final PointF offset;
    /**
     * Symmetric pan limits rebuilt by every updateShaderMatrix call; half the overflow of the
     * scaled image past the frame on each axis.
     */
    public final RectF translationBounds;
    public final float maxOverscroll;
    /**
     * Zoom multiplier on top of the fit scale; 1 means the image just covers the frame.
     */
    public float scale;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public final CropPanState flingRunnable;
    public InsetsPreset insets;

    public WallpaperCropView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        // Both branches give a WallpaperRenderer, which paints the full-view backdrop from the
        // same matrix as the frame.
        this.wallpaperRenderer = AppFlags.IS_RENDERER_SUPPORTED
                ? new ContextWallpaperRenderer(context) : new FallbackRenderer(1);
        Paint fillPaint = new Paint(1);
        fillPaint.setStyle(Paint.Style.FILL);
        // Opaque black, drawn under the framed image.
        fillPaint.setColor(-16777216);
        this.backgroundPaint = fillPaint;
        this.bitmapPaint = new Paint(1);
        Paint strokePaint = new Paint(1);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DimenCompat.getDimension(context, R.dimen.material4));
        strokePaint.setColor(ColorCompat.getColor(context, R.color.on_background_dark));
        this.borderPaint = strokePaint;
        this.matrix = new Matrix();
        this.viewBounds = new RectF();
        this.offset = new PointF();
        this.translationBounds = new RectF();
        this.maxOverscroll = DimenCompat.getDimension(context, R.dimen.wallpaper_crop_view_max_overscroll_raw);
        this.scale = 1.0F;
        // These detectors and the pan state keep a reference to this view, so they are built after
        // the paints and geometry they act on.
        this.gestureDetector = new GestureDetector(context, new ViewGestureListener(this, 1));
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        this.flingRunnable = new CropPanState(this);
        this.insets = InsetsPreset.DEFAULT;
        CropRunnable insetsListener = new CropRunnable(3, this);
        WeakHashMap animatorMap = ViewAnimatorCache.animators;
        ViewCompat.setOnApplyWindowInsetsListener(this, insetsListener);
    }

    /**
     * Static, taking the view as a parameter; it fades the listener's chip and group with true
     * only on a change from idle.
     */
    public static final void beginInteraction(WallpaperCropView view) {
        if (!view.interacting) {
            view.interacting = true;
            InteractionListener listener = view.interactionListener;
            if (listener != null) {
                ChipGroupHolder holder = (ChipGroupHolder) listener;
                Chip chip = (Chip) holder.chip;
                ViewGroup group = (ViewGroup) holder.group;
                ViewFader.fade(chip, true);
                ViewFader.fade(group, true);
            }
        }
    }

    /**
     * Keeps the image point under the frame centre fixed: the offset is scaled by new/old. For
     * example, offset 100 with scale going from 1 to 2 gives factor 1 and offset 200.
     */
    public static final void applyScale(WallpaperCropView view, float newScale, boolean skipClamp) {
        float oldScale = view.scale;
        // The requested scale is first coerced into the range given by floatConverter, so factor
        // uses the stored value, not newScale.
        view.scale = ((Number) RangeUtils.coerceInRange(newScale, floatConverter)).floatValue();
        float factor = view.scale / oldScale - 1.0F;
        PointF viewOffset = view.offset;
        viewOffset.offset(viewOffset.x * factor, viewOffset.y * factor);
        view.updateShaderMatrix(skipClamp);
    }

    /**
     * skipClamp true leaves an out-of-range offset as it is; the overscroll clamp below still
     * limits how far it shows.
     */
    public final void updateShaderMatrix(boolean skipClamp) {
        Bitmap bitmap = this.wallpaper;
        if (bitmap != null) {
            Shader shader = this.bitmapPaint.getShader();
            if (shader != null) {
                RectF bounds = this.viewBounds;
                float viewWidth = bounds.width();
                float viewHeight = bounds.height();
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // The bitmap has a 1px transparent border on each side, which is left out of the fit.
                float contentWidth = bitmapWidth - 2;
                float contentHeight = bitmapHeight - 2;
                float fitScale;
                // Picks the scale that makes the content cover the frame. Example: content
                // 1000x500 in a 400x800 frame gives 800000 > 200000, so fitScale is 800/500 = 1.6,
                // the scaled image is 1600x800 and maxX is 600, maxY 0.
                if (contentWidth * viewHeight > viewWidth * contentHeight) {
                    fitScale = viewHeight / contentHeight;
                } else {
                    fitScale = viewWidth / contentWidth;
                }
                float totalScale = fitScale * this.scale;
                float overflowX = Math.abs(contentWidth * totalScale - viewWidth);
                float divisor = 2;
                float maxX = overflowX / divisor;
                float maxY = Math.abs(contentHeight * totalScale - viewHeight) / divisor;
                RectF limits = this.translationBounds;
                limits.set(-maxX, -maxY, maxX, maxY);
                PointF currentOffset = this.offset;
                if (!skipClamp) {
                    currentOffset.x = RangeUtils.clamp(currentOffset.x, limits.left, limits.right);
                    currentOffset.y = RangeUtils.clamp(currentOffset.y, limits.top, limits.bottom);
                }
                // Centres the whole bitmap, border included, on the origin before scaling, then
                // moves it to the frame centre.
                float pivotX = -bitmapWidth / 2.0F;
                float pivotY = -bitmapHeight / 2.0F;
                Matrix shaderMatrix = this.matrix;
                shaderMatrix.setTranslate(pivotX, pivotY);
                shaderMatrix.postScale(totalScale, totalScale);
                shaderMatrix.postTranslate(bounds.centerX(), bounds.centerY());
                // Offset beyond the limits is passed through clampOverscroll with maxOverscroll
                // before it moves the image.
                shaderMatrix.postTranslate(
                    -OverscrollUtils.clampOverscroll(currentOffset.x, limits.left, limits.right, this.maxOverscroll),
                    -OverscrollUtils.clampOverscroll(currentOffset.y, limits.top, limits.bottom, this.maxOverscroll));
                // The renderer receives the same matrix as the shader, which keeps backdrop and
                // frame aligned.
                this.wallpaperRenderer.record(bitmap, shaderMatrix);
                shader.setLocalMatrix(shaderMatrix);
                this.invalidate();
            }
        }
    }

    public final float getBackdropOverlayAlpha() {
        return this.backdropOverlayAlpha;
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final boolean getShouldDrawBackdrop() {
        return this.shouldDrawBackdrop;
    }

    public final int getWallpaperBaseColor() {
        return this.wallpaperBaseColor;
    }

    /**
     * Mirror of beginInteraction: calls fade with false only on a change from interacting to idle.
     */
    public final void endInteraction() {
        if (this.interacting) {
            this.interacting = false;
            InteractionListener listener = this.interactionListener;
            if (listener != null) {
                ChipGroupHolder holder = (ChipGroupHolder) listener;
                Chip chip = (Chip) holder.chip;
                ViewGroup group = (ViewGroup) holder.group;
                ViewFader.fade(chip, false);
                ViewFader.fade(group, false);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // An empty frame draws nothing, including the backdrop.
        if (!this.viewBounds.isEmpty()) {
            if (this.shouldDrawBackdrop) {
                Bitmap bitmap = this.wallpaper;
                if (bitmap != null) {
                    // Draw order matters: backdrop, black frame fill, overlay tint over the whole
                    // canvas, then the framed image and border on top, so only the frame escapes
                    // the tint.
                    this.wallpaperRenderer.draw(canvas, bitmap, this.matrix);
                }
                RectF bounds = this.viewBounds;
                float radiusX = this.cornerRadius;
                float radiusY = this.cornerRadius;
                canvas.drawRoundRect(bounds, radiusX, radiusY, this.backgroundPaint);
            }
            canvas.drawColor(this.backdropOverlayColor);
            RectF bitmapBounds = this.viewBounds;
            float bitmapRadiusX = this.cornerRadius;
            float bitmapRadiusY = this.cornerRadius;
            canvas.drawRoundRect(bitmapBounds, bitmapRadiusX, bitmapRadiusY, this.bitmapPaint);
            RectF borderBounds = this.viewBounds;
            float borderRadiusX = this.cornerRadius;
            float borderRadiusY = this.cornerRadius;
            canvas.drawRoundRect(borderBounds, borderRadiusX, borderRadiusY, this.borderPaint);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Offset and scale are restored here but take effect at the next updateShaderMatrix call,
        // such as from onSizeChanged or setBitmap.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.superState);
        this.offset.set(savedState.offset);
        this.scale = savedState.scale;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, this.offset, this.scale);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.wallpaperRenderer.setSize(w, h);
        // Recomputes without clamping; the frame bounds are not changed here.
        this.updateShaderMatrix(true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled view or one without a bitmap still returns true, consuming every touch.
        if (this.isEnabled() && this.wallpaper != null) {
            // Action 0 is ACTION_DOWN.
            if (event.getAction() == 0) {
                // Touches that start in the inset areas are not used for panning or zooming.
                this.touchOutside = event.getY() > this.getHeight() - this.insets.bottom
                        || event.getX() < this.insets.left
                        || event.getX() > this.getWidth() - this.insets.right;
            }

            if (!this.touchOutside) {
                CropPanState panState = this.flingRunnable;
                // A new touch stops any pending pan runnable and aborts both axis scrollers and
                // their animations, so a running fling halts under the finger.
                if (event.getAction() == 0) {
                    panState.scrolling = false;
                    panState.cropView.removeCallbacks(panState);
                    OverScrollController horizontal = panState.xTracker;
                    horizontal.scroller.abortAnimation();
                    horizontal.config.animation.cancel();
                    OverScrollController vertical = panState.yTracker;
                    vertical.scroller.abortAnimation();
                    vertical.config.animation.cancel();
                }

                boolean handled = this.gestureDetector.onTouchEvent(event);
                // The scale detector sees every event even when the gesture detector handled it;
                // its result is not used.
                this.scaleDetector.onTouchEvent(event);
                int action = event.getAction();
                // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL; when no fling is running, each
                // axis springs back toward its limits.
                if ((action == 1 || action == 3) && !panState.scrolling) {
                    EdgeState edge = panState.xSpring;
                    WallpaperCropView view = panState.cropView;
                    PointF viewOffset = view.offset;
                    RectF limits = view.translationBounds;
                    boolean settlingX = OverscrollUtils.springBack(edge, viewOffset.x, limits.left, limits.right);
                    boolean settlingY = OverscrollUtils.springBack(panState.ySpring, viewOffset.y, limits.top, limits.bottom);
                    // Both springs are started before this test; the interaction ends now only if
                    // neither axis needs to settle.
                    if (!settlingX && !settlingY) {
                        this.endInteraction();
                    }
                }

                if (!handled && !super.onTouchEvent(event)) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void setBackdropOverlayAlpha(float value) {
        // Written with negations so NaN also fails and throws.
        if (!(0.0F <= value) || !(value <= 1.0F)) {
            throw new IllegalArgumentException("backdropOverlayAlpha must be between 0 and 1");
        } else {
            this.backdropOverlayAlpha = value;
            int baseColor = this.wallpaperBaseColor;
            // Truncates: 0.5 gives 127, not 128.
            int alpha = (int) (value * (float) 255);
            if (alpha < 0) {
                alpha = 0;
            } else if (alpha > 255) {
                alpha = 255;
            }

            // The alpha replaces the top byte of the base color, keeping its RGB.
            this.backdropOverlayColor = alpha << 24 | baseColor & 16777215;
            this.invalidate();
        }
    }

    public final void setBitmap(Bitmap bitmap) {
        // A 3x3 minimum leaves at least 1x1 of content, so the fit divisions never divide by zero.
        if (bitmap != null && (bitmap.getWidth() < 3 || bitmap.getHeight() < 3)) {
            throw new IllegalArgumentException("Bitmap must be at least 3x3 pixels, including a 1px transparent border on each side.");
        } else {
            this.wallpaper = bitmap;
            Paint paint = this.bitmapPaint;
            if (bitmap == null) {
                // Clearing the bitmap also clears the renderer, leaving only the frame fill, tint
                // and border.
                paint.setShader(null);
                this.wallpaperRenderer.clear();
                this.invalidate();
            } else {
                // CLAMP repeats the edge pixels past the bitmap; with the transparent border those
                // pixels are transparent, so nothing shows outside the image.
                paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                this.updateShaderMatrix(true);
            }
        }
    }

    /** The wallpaper shown, as the theme editor reads it to crop. */
    public final Bitmap getBitmap() {
        return this.wallpaper;
    }

    /** setBitmap under the name the theme editor uses. */
    public final void setWallpaper(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    /** Turns panning and zooming on or off; a view that is not interactive consumes touches. */
    public final void setInteractive(boolean interactive) {
        setEnabled(interactive);
    }

    /**
     * The crop frame becomes the target's bounds within this view (both laid out in root), and
     * the wallpaper is fitted to it again.
     */
    public final void setCropTarget(View target, View root) {
        // The window-coordinate difference gives the target's position in this view's coordinates.
        int[] targetLocation = new int[2];
        int[] ownLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        this.getLocationInWindow(ownLocation);
        float left = targetLocation[0] - ownLocation[0];
        float top = targetLocation[1] - ownLocation[1];
        this.viewBounds.set(left, top, left + target.getWidth(), top + target.getHeight());
        // Unlike the other callers, this clamps the offset to the new limits.
        this.updateShaderMatrix(false);
    }

    /**
     * The part of source inside the crop frame, at the source's own resolution and without its 1px
     * transparent border, or null when no frame is set or the frame holds no pixels of the source.
     */
    public final Bitmap cropBitmap(Bitmap source) {
        // Maps the frame back into bitmap pixels, so the result matches source only when it has
        // the wallpaper's size.
        Matrix inverse = new Matrix();
        // The inverse fails when the matrix is not invertible, for example when the scale is zero.
        if (this.viewBounds.isEmpty() || !this.matrix.invert(inverse)) {
            return null;
        }
        RectF region = new RectF(this.viewBounds);
        inverse.mapRect(region);
        // Bounds are clipped to 1..size-1 to drop the border. Example: a 1002x502 bitmap with
        // scale 1.6 and zero offset in a 400x800 frame at the origin maps to x 376..626 and y
        // 1..501, giving a 250x500 crop.
        int left = Math.max(1, Math.round(region.left));
        int top = Math.max(1, Math.round(region.top));
        int right = Math.min(source.getWidth() - 1, Math.round(region.right));
        int bottom = Math.min(source.getHeight() - 1, Math.round(region.bottom));
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }

    public final void setCornerRadius(float value) {
        this.cornerRadius = value;
        this.invalidate();
    }

    public final void setOnInteractionStateChangedListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    public final void setShouldDrawBackdrop(boolean value) {
        this.shouldDrawBackdrop = value;
        this.invalidate();
    }

    public final void setWallpaperBaseColor(int value) {
        this.wallpaperBaseColor = value;
        // Always 255, so the base color is set on the bitmap paint fully opaque.
        int alpha = (int) ((float) 255 * 1.0F);
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 255) {
            alpha = 255;
        }

        this.bitmapPaint.setColor(alpha << 24 | value & 16777215);
        // Recomputes the overlay with the current alpha so it follows the new base color, matching
        // setBackdropOverlayAlpha.
        alpha = (int) (this.backdropOverlayAlpha * (float) 255);
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 255) {
            alpha = 255;
        }

        this.backdropOverlayColor = alpha << 24 | value & 16777215;
        this.invalidate();
    }
}
