package app.launcher;

/** Runs a LanguageCompat's locale sync (posted to its executor by TaskDispatcher2 body 7). */
public final class LocaleSyncRunnable implements Runnable {
    public final LanguageCompat languageCompat;

    public LocaleSyncRunnable(LanguageCompat languageCompat) {
        this.languageCompat = languageCompat;
    }

    @Override
    public void run() {
        languageCompat.syncLocales();
    }
}
