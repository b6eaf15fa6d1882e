package app.launcher;

/** A click or change handler of the features screen; see FeatureHandler. */
public final class SectionHandler extends FeatureHandler {
    public SectionHandler(FeaturesScreen screen, int index) {
        super(screen, index);
    }
}
