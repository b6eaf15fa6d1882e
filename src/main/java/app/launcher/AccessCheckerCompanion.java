package app.launcher;

public final class AccessCheckerCompanion {
}
