package app.launcher;

public class BooleanPreference {
}
