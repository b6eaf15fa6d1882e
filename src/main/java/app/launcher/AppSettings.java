package app.launcher;

public class AppSettings {
}
