package app.launcher;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

/**
 * Whether search finds the phone's contacts (ContactSearchSource.KEY, on until the user turns it
 * off): ContactSearchSource reads it, the search settings' Contacts switch (BooleanActionHandler 0)
 * sets it.
 */
public final class ContactSearchSettings {
    public static final KProperty[] properties = {
            new DelegatedPropertyRef(ContactSearchSettings.class, "enabled", "getEnabled()Z")
    };

    public final BooleanPreference enabledPref;

    public ContactSearchSettings(SharedPreferences preferences) {
        this.enabledPref = new BooleanPreference(preferences, ContactSearchSource.KEY, true);
    }
}
