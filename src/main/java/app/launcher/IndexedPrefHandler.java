package app.launcher;

/** A change handler of a settings toggle that needs no screen; see FeatureHandler. */
public final class IndexedPrefHandler extends FeatureHandler {
    public IndexedPrefHandler(int index) {
        super(null, index);
    }
}
