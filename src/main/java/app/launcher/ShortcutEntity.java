package app.launcher;

public class ShortcutEntity {
}
