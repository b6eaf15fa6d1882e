package app.launcher;

public class CrashReporter {
}
