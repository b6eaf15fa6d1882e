package app.launcher;

public class ErrorLogger {
}
