package app.launcher;

/** The second of the minute, two digits (the builder's second field, JsonScanner.skip). */
public final class WarningMarker extends BaseKey {
    public WarningMarker() {
        super("second", 2, null);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WarningMarker;
    }

    @Override
    public int hashCode() {
        return WarningMarker.class.hashCode();
    }
}
