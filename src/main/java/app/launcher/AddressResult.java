package app.launcher;

import android.location.Address;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** A place found by name: its coordinates and the geocoder's address for it. */
public final class AddressResult {
    public final CoordinatePair coordinates;
    public final Address address;

    public AddressResult(CoordinatePair coordinates, Address address) {
        this.coordinates = coordinates;
        this.address = address;
    }

    /** The place's text when the geocoder gives no address line: its coordinates, "latitude, longitude" to two decimals. */
    public final String fallbackAddress() {
        DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return format.format(coordinates.latitude) + ", " + format.format(coordinates.longitude);
    }
}
