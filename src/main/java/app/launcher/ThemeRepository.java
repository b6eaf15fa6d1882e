package app.launcher;

public interface ThemeRepository {
}
