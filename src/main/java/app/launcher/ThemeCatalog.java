package app.launcher;

/** The catalog that themes made from shared ones are saved in. */
public final class ThemeCatalog {
}
