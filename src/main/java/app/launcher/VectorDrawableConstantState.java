/*
 * Drawable constant state that forwards queries to a wrapped state and wraps each drawable it
 * creates. canApplyTheme and getChangingConfigurations answer from the delegate. Each newDrawable
 * overload asks the delegate for a drawable with the same arguments and stores it, cast to
 * VectorDrawable, in a fresh VectorDrawableImpl.
 */
package app.launcher;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorDrawableConstantState extends Drawable.ConstantState {
    /**
     * Source of every answer and drawable here; each created drawable comes from it.
     */
    public final Drawable.ConstantState delegate;

    public VectorDrawableConstantState(Drawable.ConstantState constantState) {
        this.delegate = constantState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // A new wrapper per call, so each created drawable sits in a wrapper of its own.
        VectorDrawableWrapper vectorDrawableWrapper = new VectorDrawableImpl();
        // Cast precondition: the delegate must produce a VectorDrawable, or this throws
        // ClassCastException; the same holds for the other two overloads.
        vectorDrawableWrapper.drawable = (VectorDrawable) this.delegate.newDrawable();
        return vectorDrawableWrapper;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        VectorDrawableWrapper vectorDrawableWrapper = new VectorDrawableImpl();
        vectorDrawableWrapper.drawable =
                (VectorDrawable) this.delegate.newDrawable(resources);
        return vectorDrawableWrapper;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorDrawableWrapper vectorDrawableWrapper = new VectorDrawableImpl();
        vectorDrawableWrapper.drawable =
                (VectorDrawable) this.delegate.newDrawable(resources, theme);
        return vectorDrawableWrapper;
    }
}
