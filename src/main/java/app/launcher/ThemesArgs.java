package app.launcher;

/** The themes screen's arguments; the screen reads them back from its intent's extras. */
public final class ThemesArgs {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
