package app.launcher;

public final class ActivityCompanion {
}
