package app.launcher;

import android.os.LocaleList;

/** The user's locales, first the one the app shows. */
public final class LocaleInfo {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public final LocaleList locales;

    public LocaleInfo(LocaleList locales) {
        this.locales = locales;
    }

    private boolean firstLanguageIs(String language) {
        return !locales.isEmpty() && language.equals(locales.get(0).getLanguage());
    }

    public final boolean isJapanese() {
        return firstLanguageIs("ja");
    }

    public final boolean isChinese() {
        return firstLanguageIs("zh");
    }

    public final boolean isRussian() {
        return firstLanguageIs("ru");
    }
}
