package app.launcher;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/** Turns the contact search on and off: the preferences it is stored in and the scope its work runs in. */
public final class ContactSearchController {
    public final SharedPreferences preferences;
    public final CoroutineScope scope;

    public ContactSearchController(SharedPreferences preferences, CoroutineScope scope) {
        this.preferences = preferences;
        this.scope = scope;
    }
}
