package app.launcher;

public final class CapabilityFlagsCompanion {
}
