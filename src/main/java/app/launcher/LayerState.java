package app.launcher;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Shared constant state of a MaskedIconDrawable: its background and foreground layers and the
 * configurations that they change on. A copy clones each layer's drawable for the new owner.
 */
public final class LayerState extends Drawable.ConstantState {
    public final int baseConfig;
    public final LayerHolder[] layers = new LayerHolder[2];
    public int changingConfigurations;
    public int childrenChangingConfigurations;

    public LayerState(LayerState orig, MaskedIconDrawable owner, Resources res) {
        this.baseConfig = res != null ? res.getDisplayMetrics().densityDpi : orig != null ? orig.baseConfig : 0;
        for (int i = 0; i < this.layers.length; i++) {
            LayerHolder l = new LayerHolder(this.baseConfig, 3);
            Drawable drawable = orig != null ? (Drawable) orig.layers[i].drawable : null;
            if (drawable != null) {
                Drawable.ConstantState cs = drawable.getConstantState();
                if (cs != null) {
                    drawable = res != null ? cs.newDrawable(res) : cs.newDrawable();
                }
                drawable.setCallback(owner);
            }
            l.drawable = drawable;
            this.layers[i] = l;
        }
        if (orig != null) {
            this.changingConfigurations = orig.changingConfigurations;
            this.childrenChangingConfigurations = orig.childrenChangingConfigurations;
        }
    }

    @Override
    public boolean canApplyTheme() {
        for (LayerHolder l : this.layers) {
            Drawable drawable = (Drawable) l.drawable;
            if (drawable != null && drawable.canApplyTheme()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Drawable newDrawable() {
        return new MaskedIconDrawable(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new MaskedIconDrawable(this, res);
    }

    @Override
    public int getChangingConfigurations() {
        return this.changingConfigurations | this.childrenChangingConfigurations;
    }
}
