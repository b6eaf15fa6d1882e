package app.launcher;

import android.icu.util.ULocale;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

/** Reads the user's locales and the scripts they are written in. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** The locales of the list, in the user's order. */
    public static ArrayList<Locale> toLocaleList(LocaleList locales) {
        ArrayList<Locale> list = new ArrayList<>(locales.size());
        for (int i = 0; i < locales.size(); i++) {
            list.add(locales.get(i));
        }
        return list;
    }

    /**
     * The ISO 15924 code of the script the locale is written in ("Cyrl" for "ru"): the locale's
     * own script, else the likely one for its language and region; "" when none is known.
     */
    public static String getScript(Locale locale) {
        String script = locale.getScript();
        if (!script.isEmpty()) {
            return script;
        }
        return ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
    }
}
