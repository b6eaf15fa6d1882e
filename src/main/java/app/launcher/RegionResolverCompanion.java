package app.launcher;

/** Companion of RegionResolver. */
public final class RegionResolverCompanion {
}
