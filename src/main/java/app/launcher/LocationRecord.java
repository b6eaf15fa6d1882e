/*
 * Snapshot of one location fix holding coordinates, an integer accuracy, a provider, place info
 * and a time in milliseconds, all final fields set once.
 */
package app.launcher;

public final class LocationRecord {
    public final double latitude;
    public final double longitude;
    public final int accuracy;
    public final LocationSource provider;
    public final PlaceInfo place;
    public final long timeMillis;

    /**
     * The argument order differs from the field order, with time, provider and place coming before
     * the coordinates.
     */
    public LocationRecord(long timeMillis, LocationSource provider, PlaceInfo place, double latitude, double longitude, int accuracy) {
        this.timeMillis = timeMillis;
        this.provider = provider;
        this.place = place;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
