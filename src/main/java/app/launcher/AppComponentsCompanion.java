package app.launcher;

public final class AppComponentsCompanion {
}
