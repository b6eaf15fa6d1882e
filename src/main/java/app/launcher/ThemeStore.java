package app.launcher;

public class ThemeStore {
}
