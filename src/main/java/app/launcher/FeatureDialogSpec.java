package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * A feature's dialog (CaseLambda 4): its title and message, and its animation (AnimatedValueMapper):
 * its resource (position), whether it waits for the sheet to be ready (animated), whether it loops
 * (enabled), and target, which sets the animation view up. Its dismiss action (SettingsLambda 1)
 * hands it to the dismiss callback.
 */
public final class FeatureDialogSpec implements ActionTarget {
    public final int titleRes;
    public final int messageRes;
    public final int position;
    public final boolean animated;
    public final boolean enabled;
    public final Function1 target;

    public FeatureDialogSpec(int titleRes, int messageRes, int position, boolean animated, boolean enabled, Function1 target) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.position = position;
        this.animated = animated;
        this.enabled = enabled;
        this.target = target;
    }
}
