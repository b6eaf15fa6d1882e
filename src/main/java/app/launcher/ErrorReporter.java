package app.launcher;

public class ErrorReporter {
}
