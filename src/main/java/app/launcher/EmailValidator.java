package app.launcher;

import android.util.Patterns;

/** Tells whether a text is an e-mail address. */
public final class EmailValidator {
    public boolean isValid(String address) {
        return address != null && Patterns.EMAIL_ADDRESS.matcher(address).matches();
    }
}
