package app.launcher;

import kotlin.Pair;

/**
 * The pro licence as the home screen reads it: the first of the pair is whether pro is unlocked
 * (the coin-flip action, the lifted action button, the widget stack's first entry), the second
 * whether the pro features are enabled.
 */
public interface OnboardingBase {
    Pair<Boolean, Boolean> hasPendingWidgets();
}
