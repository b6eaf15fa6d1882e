package app.launcher;

import android.os.LocaleList;

/** Tells the user's current locales. */
public final class LocaleProvider {
    public static LocaleInfo current() {
        return new LocaleInfo(LocaleList.getDefault());
    }
}
