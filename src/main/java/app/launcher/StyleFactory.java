package app.launcher;

/** Builds Anycons styles; its companion holds the shared factory functions. */
public final class StyleFactory {
    public static final StyleFactoryCompanion Companion = new StyleFactoryCompanion();
}
