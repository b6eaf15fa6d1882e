package app.launcher;

public class Analytics {
}
