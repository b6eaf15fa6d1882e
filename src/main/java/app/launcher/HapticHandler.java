package app.launcher;

/** A click or change handler of the features screen; see FeatureHandler. */
public final class HapticHandler extends FeatureHandler {
    public HapticHandler(FeaturesScreen screen, int index) {
        super(screen, index);
    }
}
