package app.launcher;

public class EventDispatcher {
}
