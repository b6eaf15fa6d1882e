package app.launcher;

/** The companion of FontImporter; it has no members of its own. */
public final class FontImporterCompanion {
}
