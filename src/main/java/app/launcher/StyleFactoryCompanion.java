package app.launcher;

/** StyleFactory's companion object. */
public final class StyleFactoryCompanion {
}
