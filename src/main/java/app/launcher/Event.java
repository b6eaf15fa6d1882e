package app.launcher;

public class Event {
}
