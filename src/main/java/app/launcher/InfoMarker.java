package app.launcher;

/**
 * The fraction of the second, one to nine digits (the builder's second fraction,
 * JsonScanner.nextToken).
 */
public final class InfoMarker extends BaseKey {
    public final int maxDigits = 9;

    public InfoMarker() {
        super("fraction of second", 1, null);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InfoMarker;
    }

    @Override
    public int hashCode() {
        return InfoMarker.class.hashCode();
    }
}
