package app.launcher;

/**
 * The languages the app's texts come in; callers load the companion before they look at the
 * device's language (see FavoritesOnboardingPage, which logs an extra event for English).
 */
public final class LanguageSupport {
    public static final Companion Companion = new Companion();

    private LanguageSupport() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
