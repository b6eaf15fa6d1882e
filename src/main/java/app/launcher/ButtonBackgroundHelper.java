/*
 * Builds and maintains the layered ripple background of a MaterialButton from the shape, color,
 * inset and stroke settings held in its public fields. updateInternalBackground creates the whole
 * stack: a ripple whose content is an inset wrapper around two shaped layers, and whose mask is a
 * third shaped drawable. getShapeDrawable reaches back into that stack, and updateStrokeColors and
 * updateBackgroundLayers use it to change the existing layers in place. setInsets and the pre-23
 * path of updateBackgroundLayers rebuild the stack instead, and paddingSet makes both of them skip
 * that rebuild.
 */
package app.launcher;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import dralalio.launcher.R;

import com.google.android.material.button.MaterialButton;

public final class ButtonBackgroundHelper
{
    /**
     * When true, the surface layer's stroke takes the theme's colorSurface resolved from the
     * button; otherwise that stroke is color 0.
     */
    public boolean useSurfaceColor;
    /**
     * While true, setInsets and the pre-23 path of updateBackgroundLayers skip rebuilding the
     * background.
     */
    public boolean paddingSet = false;
    public boolean inverseState = false;
    public final MaterialButton button;
    public ShapeModel shapeModel;
    public boolean enabled;
    public boolean dirty;
    /**
     * Passed as the elevation of the tinted layer after each rebuild.
     */
    public int strokeColor;
    /**
     * Used as the stroke color of the tinted layer, both when it is built and in
     * updateStrokeColors.
     */
    public ColorStateList fillColor;
    public int elevation;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public ColorStateList rippleColor;
    public ShapedBackgroundDrawable rippleMask;
    public RippleDrawable rippleBackground;
    public ShapeOverlay overlay;
    /**
     * Read only when the InsetDrawable is built, so a new value takes effect on the next rebuild.
     */
    public int insetTop;
    public int insetLeft;
    public int insetBottom;
    public int insetRight;
    public ShapeAppearanceSpec shapeAppearance;
    /**
     * Used as the stroke width of both shaped layers.
     */
    public int cornerSize;
    public ShapeChangeListener shapeListener;
    
    /**
     * Each call creates new drawables and installs a new RippleDrawable, so references obtained
     * earlier from getShapeDrawable no longer belong to the button's background.
     */
    public final void updateInternalBackground() {
        final ShapedBackgroundDrawable shapeDrawable = new ShapedBackgroundDrawable(this.shapeModel);
        final ShapeAppearanceSpec shapeAppearance = this.shapeAppearance;
        if (shapeAppearance != null) {
            shapeDrawable.applyAppearance(shapeAppearance);
        }
        final ShapeOverlay overlay = this.overlay;
        if (overlay != null) {
            shapeDrawable.applyOverlay(overlay);
        }
        // Only the tinted layer gets the shape change listener; the surface layer and the mask do
        // not.
        final ShapeChangeListener shapeListener = this.shapeListener;
        if (shapeListener != null) {
            shapeDrawable.changeListener = shapeListener;
        }
        final MaterialButton button = this.button;
        shapeDrawable.attachContext(button.getContext());
        // Tint list and mode go to this layer only; the surface layer is tinted to 0 below.
        shapeDrawable.setTintList(this.tintList);
        final PorterDuff.Mode tintMode = this.tintMode;
        if (tintMode != null) {
            shapeDrawable.setTintMode(tintMode);
        }
        final float cornerSize = this.cornerSize;
        final ColorStateList fillColor = this.fillColor;
        shapeDrawable.shapeState.strokeWidth = cornerSize;
        shapeDrawable.invalidateSelf();
        shapeDrawable.setStrokeColor(fillColor);
        final ShapedBackgroundDrawable shapeDrawable2 = new ShapedBackgroundDrawable(this.shapeModel);
        final ShapeAppearanceSpec shapeAppearance2 = this.shapeAppearance;
        if (shapeAppearance2 != null) {
            shapeDrawable2.applyAppearance(shapeAppearance2);
        }
        final ShapeOverlay overlay2 = this.overlay;
        if (overlay2 != null) {
            shapeDrawable2.applyOverlay(overlay2);
        }
        shapeDrawable2.setTint(0);
        final float cornerSize2 = this.cornerSize;
        int surfaceColor;
        // Example: with useSurfaceColor false, the stroke list is ColorStateList.valueOf(0), one
        // transparent color for every state.
        if (this.useSurfaceColor) {
            surfaceColor = ThemeColors.resolveColor((View)button, R.attr.colorSurface);
        }
        else {
            surfaceColor = 0;
        }
        shapeDrawable2.shapeState.strokeWidth = cornerSize2;
        shapeDrawable2.invalidateSelf();
        shapeDrawable2.setStrokeColor(ColorStateList.valueOf(surfaceColor));
        final ShapedBackgroundDrawable rippleMask = new ShapedBackgroundDrawable(this.shapeModel);
        this.rippleMask = rippleMask;
        final ShapeAppearanceSpec shapeAppearance3 = this.shapeAppearance;
        if (shapeAppearance3 != null) {
            rippleMask.applyAppearance(shapeAppearance3);
        }
        final ShapeOverlay overlay3 = this.overlay;
        if (overlay3 != null) {
            this.rippleMask.applyOverlay(overlay3);
        }
        // Tint -1 is 0xFFFFFFFF, opaque white; a RippleDrawable uses its mask only for alpha, so
        // the ripple covers the whole shape.
        this.rippleMask.setTint(-1);
        final ColorStateList rippleColors = RippleColors.toRippleColor(this.rippleColor);
        // LayerDrawable draws in array order, so the surface layer at index 0 sits under the
        // tinted layer at index 1; getShapeDrawable depends on this order.
        final Drawable[] array = { shapeDrawable2, shapeDrawable };
        final LayerDrawable layerDrawable = new LayerDrawable((Drawable[])array);
        final int insetLeft = this.insetLeft;
        final int insetTop = this.insetTop;
        final int insetRight = this.insetRight;
        final int insetBottom = this.insetBottom;
        final InsetDrawable insetDrawable = new InsetDrawable((Drawable)layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        final ShapedBackgroundDrawable rippleMask2 = this.rippleMask;
        // Layer 0 of the ripple is the inset content, and the mask counts as a further layer,
        // which updateBackgroundLayers finds by the layer count.
        final RippleDrawable rippleBackground = new RippleDrawable(rippleColors, (Drawable)insetDrawable, (Drawable)rippleMask2);
        this.rippleBackground = rippleBackground;
        button.setInternalBackground((Drawable)rippleBackground);
        // The new tinted layer takes the button's current drawable state, so it does not start
        // from the default state.
        final ShapedBackgroundDrawable shapeDrawable3 = this.getShapeDrawable(false);
        if (shapeDrawable3 != null) {
            shapeDrawable3.setElevation(this.strokeColor);
            shapeDrawable3.setState(button.getDrawableState());
        }
    }
    
    /**
     * Reapplies stroke width and colors to the existing layers without rebuilding them; before the
     * first build both lookups return null and nothing happens.
     */
    public final void updateStrokeColors() {
        final ShapedBackgroundDrawable shapeDrawable = this.getShapeDrawable(false);
        final ShapedBackgroundDrawable shapeDrawable2 = this.getShapeDrawable(true);
        if (shapeDrawable != null) {
            final float cornerSize = this.cornerSize;
            final ColorStateList fillColor = this.fillColor;
            shapeDrawable.shapeState.strokeWidth = cornerSize;
            shapeDrawable.invalidateSelf();
            shapeDrawable.setStrokeColor(fillColor);
            if (shapeDrawable2 != null) {
                int surfaceColor = 0;
                final float cornerSize2 = this.cornerSize;
                if (this.useSurfaceColor) {
                    surfaceColor = ThemeColors.resolveColor((View)this.button, R.attr.colorSurface);
                }
                shapeDrawable2.shapeState.strokeWidth = cornerSize2;
                shapeDrawable2.invalidateSelf();
                shapeDrawable2.setStrokeColor(ColorStateList.valueOf(surfaceColor));
            }
        }
    }
    
    /**
     * Example: insetTop going from 4 to 10 with paddingTop 12 gives paddingTop 18; the bottom
     * inset works the same way.
     */
    public final void setInsets(final int insetTop, final int insetBottom) {
        final MaterialButton button = this.button;
        final int paddingStart = button.getPaddingStart();
        final int paddingTop = button.getPaddingTop();
        final int paddingEnd = button.getPaddingEnd();
        final int paddingBottom = button.getPaddingBottom();
        // The old insets are read before the fields are overwritten, because the padding change is
        // the difference between old and new.
        final int insetTop2 = this.insetTop;
        final int insetBottom2 = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        // With paddingSet true, the fields change and the padding still shifts, but the installed
        // InsetDrawable keeps its old insets.
        if (!this.paddingSet) {
            this.updateInternalBackground();
        }
        // Shift the padding by the change in insets so the content stays in place.
        button.setPaddingRelative(paddingStart, paddingTop + insetTop - insetTop2, paddingEnd, paddingBottom + insetBottom - insetBottom2);
    }
    
    /**
     * Below API 23 without paddingSet, the whole background is rebuilt; otherwise both shaped
     * layers and the ripple mask are updated in place.
     */
    public final void updateBackgroundLayers() {
        if (Build.VERSION.SDK_INT < 23 && !this.paddingSet) {
            final MaterialButton button = this.button;
            final int paddingStart = button.getPaddingStart();
            final int paddingTop = button.getPaddingTop();
            final int paddingEnd = button.getPaddingEnd();
            final int paddingBottom = button.getPaddingBottom();
            this.updateInternalBackground();
            // Restores the padding read before the rebuild, so installing the new background
            // leaves the button's padding as it was.
            button.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        final ShapedBackgroundDrawable shapeDrawable = this.getShapeDrawable(false);
        if (shapeDrawable != null) {
            // Each layer gets either the appearance spec or, without one, the plain shapeModel;
            // the overlay is applied after it in both cases.
            final ShapeAppearanceSpec shapeAppearance = this.shapeAppearance;
            if (shapeAppearance != null) {
                shapeDrawable.applyAppearance(shapeAppearance);
            }
            else {
                shapeDrawable.setShapeAppearanceModel(this.shapeModel);
            }
            final ShapeOverlay overlay = this.overlay;
            if (overlay != null) {
                shapeDrawable.applyOverlay(overlay);
            }
        }
        final ShapedBackgroundDrawable shapeDrawable2 = this.getShapeDrawable(true);
        if (shapeDrawable2 != null) {
            final ShapeAppearanceSpec shapeAppearance2 = this.shapeAppearance;
            if (shapeAppearance2 != null) {
                shapeDrawable2.applyAppearance(shapeAppearance2);
            }
            else {
                shapeDrawable2.setShapeAppearanceModel(this.shapeModel);
            }
            final ShapeOverlay overlay2 = this.overlay;
            if (overlay2 != null) {
                shapeDrawable2.applyOverlay(overlay2);
            }
        }
        // The mask is found by position: layer 2 when the ripple has more than two layers,
        // otherwise layer 1; with fewer than two layers there is no mask to update.
        final RippleDrawable rippleBackground = this.rippleBackground;
        ShapeAware drawable;
        if (rippleBackground != null && rippleBackground.getNumberOfLayers() > 1) {
            if (this.rippleBackground.getNumberOfLayers() > 2) {
                drawable = (ShapeAware)this.rippleBackground.getDrawable(2);
            }
            else {
                drawable = (ShapeAware)this.rippleBackground.getDrawable(1);
            }
        }
        else {
            drawable = null;
        }
        if (drawable != null) {
            // The mask always gets shapeModel first, with appearance and overlay added on top,
            // whereas the layers above take the spec in place of the model.
            drawable.setShapeAppearanceModel(this.shapeModel);
            if (drawable instanceof ShapedBackgroundDrawable) {
                final ShapedBackgroundDrawable maskDrawable = (ShapedBackgroundDrawable)drawable;
                final ShapeAppearanceSpec shapeAppearance3 = this.shapeAppearance;
                if (shapeAppearance3 != null) {
                    maskDrawable.applyAppearance(shapeAppearance3);
                }
                final ShapeOverlay overlay3 = this.overlay;
                if (overlay3 != null) {
                    maskDrawable.applyOverlay(overlay3);
                }
            }
        }
    }
    
    // The inset layer holds the surface drawable at index 0 and the fill drawable at index 1.
    public final ShapedBackgroundDrawable getShapeDrawable(final boolean b) {
        // Returns null before the first build; false selects index 1 (the tinted layer) and true
        // selects index 0 (the surface layer), through the stack updateInternalBackground builds.
        final RippleDrawable rippleBackground = this.rippleBackground;
        if (rippleBackground != null && rippleBackground.getNumberOfLayers() > 0) {
            return (ShapedBackgroundDrawable)((LayerDrawable)((InsetDrawable)this.rippleBackground.getDrawable(0)).getDrawable()).getDrawable((b ^ true) ? 1 : 0);
        }
        return null;
    }
    
    /**
     * rippleBackground stays null until updateInternalBackground runs, so the lookups return null
     * until then.
     */
    public ButtonBackgroundHelper(final MaterialButton materialButton, final ShapeModel shapeModel) {
        this.useSurfaceColor = false;
        this.enabled = true;
        this.button = materialButton;
        this.shapeModel = shapeModel;
    }
}
