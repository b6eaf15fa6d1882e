package app.launcher;

public class FeatureFlags {
}
