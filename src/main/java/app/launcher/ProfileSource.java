package app.launcher;

public interface ProfileSource {
}
