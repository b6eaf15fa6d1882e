package app.launcher;

/** A click or change handler of the features screen; see FeatureHandler. */
public final class NavigateHandler extends FeatureHandler {
    public NavigateHandler(FeaturesScreen screen, int index) {
        super(screen, index);
    }
}
