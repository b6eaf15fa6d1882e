package app.launcher;

public interface VibrationHelper {
}
