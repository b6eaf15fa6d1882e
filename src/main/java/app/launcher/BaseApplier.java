package app.launcher;

import android.view.WindowInsets;

/** Builds window insets one inset type at a time. */
public abstract class BaseApplier {
    public final WindowInsets.Builder target;

    public BaseApplier() {
        this.target = new WindowInsets.Builder();
    }

    public BaseApplier(Applier applier) {
        WindowInsets insets = applier.toWindowInsets();
        this.target = insets != null ? new WindowInsets.Builder(insets) : new WindowInsets.Builder();
    }

    public abstract void applyInsets(int flags, InsetsPreset insets);

    public WindowInsets build() {
        return target.build();
    }
}
