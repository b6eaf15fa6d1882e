package app.launcher;

public final class ChangelogVideoCompanion {
}
