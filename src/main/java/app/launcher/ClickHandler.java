package app.launcher;

/** A click or change handler of the features screen; see FeatureHandler. */
public final class ClickHandler extends FeatureHandler {
    public ClickHandler(FeaturesScreen screen, int index) {
        super(screen, index);
    }
}
