package app.launcher;

public class ChangelogProperty {
}
