package app.launcher;

import android.location.Address;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

/**
 * A float property of an object that spring animations drive. Its static formatLabel names a
 * geocoded place.
 */
public abstract class Property2 extends FloatPropertyCompat<Object> {
    public Property2(int flags) {
        super(null);
    }

    /** The place's locality, else its wider area, else its country; null when none is known. */
    public static String formatLabel(Address address) {
        String label = address.getLocality();
        if (label == null) label = address.getSubAdminArea();
        if (label == null) label = address.getAdminArea();
        return label != null ? label : address.getCountryName();
    }
}
