package app.launcher;

public class CalendarSettings {
}
