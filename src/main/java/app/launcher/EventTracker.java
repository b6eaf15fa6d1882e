package app.launcher;

public class EventTracker {
}
