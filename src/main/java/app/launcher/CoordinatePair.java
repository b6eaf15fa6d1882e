package app.launcher;

import android.location.Location;

/** A place on the map as latitude and longitude, in degrees. */
public final class CoordinatePair {
    public final float latitude;
    public final float longitude;

    public CoordinatePair(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public CoordinatePair(Location location) {
        this((float) location.getLatitude(), (float) location.getLongitude());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CoordinatePair)) {
            return false;
        }
        CoordinatePair pair = (CoordinatePair) other;
        return Float.compare(latitude, pair.latitude) == 0 && Float.compare(longitude, pair.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(latitude) * 31 + Float.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "CoordinatePair(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
