package app.launcher;

/**
 * The pro licence as the home screen reads it: first is whether pro is unlocked (the coin-flip
 * action, the lifted action button, the widget stack's first entry), second whether the pro
 * features are enabled.
 */
public interface OnboardingBase {
    Licence hasPendingWidgets();

    final class Licence {
        public final boolean first;
        public final boolean second;

        public Licence(boolean first, boolean second) {
            this.first = first;
            this.second = second;
        }
    }
}
