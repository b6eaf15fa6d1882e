package app.launcher;

public interface ValueSource {
}
