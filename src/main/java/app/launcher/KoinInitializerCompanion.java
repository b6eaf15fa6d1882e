package app.launcher;

public final class KoinInitializerCompanion {
}
