package app.launcher;

public class ShortcutRepository {
}
