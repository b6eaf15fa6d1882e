package app.launcher;

/** A click or change handler of the features screen; see FeatureHandler. */
public final class ValueHandler extends FeatureHandler {
    public ValueHandler(FeaturesScreen screen, int index) {
        super(screen, index);
    }
}
