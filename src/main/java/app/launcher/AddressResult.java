package app.launcher;

import android.location.Address;

/** A place found by name: its coordinates and the geocoder's address for it. */
public final class AddressResult {
    public final CoordinatePair coordinates;
    public final Address address;

    public AddressResult(CoordinatePair coordinates, Address address) {
        this.coordinates = coordinates;
        this.address = address;
    }
}
