package app.launcher;

/** A click or change handler of the features screen; see FeatureHandler. */
public final class ChangeHandler extends FeatureHandler {
    public ChangeHandler(FeaturesScreen screen, int index) {
        super(screen, index);
    }
}
