package app.launcher;

public final class AccessDeniedCompanion {
}
