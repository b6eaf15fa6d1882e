package app.launcher;

public class LaunchModeValues {
}
