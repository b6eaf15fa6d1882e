package app.launcher;

public final class AppsDatabaseManagerCompanion {
}
